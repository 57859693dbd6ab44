#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of every AAR in target/aars on the
# class path (target/classes), then makes R for the app and its libraries and the resource
# package that Robolectric loads (target/resources.ap_, named in its test_config.properties) with
# Debian's aapt.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
packages=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"
  unzip -qo "$file" 'classes.jar' 'res/*' AndroidManifest.xml -d "$aar" || [ $? -eq 11 ]
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_custom_package=com.blog.reader\nandroid_merged_manifest=%s\n' \
  "$target/resources.ap_" "$base/src/main/AndroidManifest.xml" \
  > "$target/test-classes/com/android/tools/test_config.properties"
