#!/usr/bin/env bash
# Build step (mvn generate-sources): unpacks each AAR that Maven copied to target/aars, puts its
# classes.jar on the class paths (target/classes), then has Debian's aapt generate R from
# src/main/res (with each AAR's res/ as an overlay) and pack the resources Robolectric loads.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=com.solrinix.zhichengsoft_zxlt001:com.uuzuche.lib_zxing:com.just.agentweb:com.tencent.bugly
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  if [ -f "$d/classes.jar" ] && [ ! -f "$T/classes/.aar-$n" ]; then
    unzip -qo "$d/classes.jar" -d "$T/classes" && touch "$T/classes/.aar-$n"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res[@]}" --extra-packages "$pkgs" -I "$FW" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.solrinix.zhichengsoft
PROPS
