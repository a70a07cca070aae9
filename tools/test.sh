#!/usr/bin/env bash
# Builds the app and runs its tests, installing Debian's aapt and framework resources first
# when they are missing.
set -eu
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B test
