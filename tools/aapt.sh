#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts each unpacked AAR's classes on the class
# path (target/classes), then has Debian's aapt write R for the app and every library and the
# resource package that Robolectric reads.
set -euo pipefail
T=target
mkdir -p $T/aars $T/aar-classes $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/assets
res=(-S src/main/res)
pkgs=()
for a in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$a" .aar); [ "$d" -nt "$a" ] && continue
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  # aapt v1 knows no <id> tag: write it as an id item
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
done
for d in $T/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/aar-classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
cp -r $T/aar-classes/. $T/classes/
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=com.elranor.jnb
P
echo "$(cat $T/deps-cp.txt):$PWD/$T/aar-classes" > $T/cp.txt
