#!/usr/bin/env bash
# Starts the app under Robolectric as a phone would and reads commands from the file given, or
# from standard input: tap ID|TEXT, type ID TEXT, back, wait MS, open CLASS, put LOCAL PATH and
# the rest that the README's Start section lists.
set -eu
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2 </dev/null
input=(); [ $# -gt 0 ] && input=(-Dphone.input="$(realpath "$1")")
server=(); [ -n "${YGXJ_SERVER:-}" ] && server=(-Dygxj.server="$YGXJ_SERVER")
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.lang.ref=ALL-UNNAMED "${input[@]}" "${server[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore phone.PhoneMain
