#!/usr/bin/env bash
# Lays the sources that the build compiles into target/src: src/main/java and stubs/,
# less the files named in left-out.txt. Then unpacks the AARs that Maven copied to
# target/aar, puts their classes into target/classes, makes their resources readable
# by aapt, and links them with the app's own into target/resources.ap_ and R.java.
set -eu
cd "$(dirname "$0")/.."
t=target; rm -rf $t/src $t/aar-x $t/generated-sources/r $t/classes; mkdir -p $t/src $t/aar-x $t/classes $t/generated-sources/r
cp -r src/main/java/. stubs/. $t/src/ && rm -rf $t/src/server
sed -e 's/[[:space:]]*#.*//' -e '/^$/d' left-out.txt | while read -r f; do rm -f "$t/src/${f#src/main/java/}"; done
S=(); P=()
for f in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*.MF' 'META-INF/*.version' 'META-INF/proguard/*' 'META-INF/com.android.tools/*'
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' -not -path '*values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
P+=(com.solroto.clean com.solroto.adsdk com.solroto.widget)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.sunshine.ygxj
PROPS
