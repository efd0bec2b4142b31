#!/usr/bin/env bash
# Build step (exec-maven-plugin, phase generate-sources): unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes into target/classes, runs Debian's aapt over the app's and the AARs'
# resources to make R and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
rm -rf "$t/aar-x" "$t/r.tmp"
mkdir -p "$t/aar-x" "$t/classes" "$t/r.tmp"
resdirs=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$t/classes" && jar xf "$dir/classes.jar")
  fi
  for extra in "$dir"/libs/*.jar; do
    [ -f "$extra" ] && (cd "$t/classes" && jar xf "$extra")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 rejects the short form <id name="x"/>
    for f in "$dir"/res/values*/*.xml; do
      [ -f "$f" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
    done
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -rf "$t/classes/META-INF/"*.kotlin_module 2>/dev/null || true
# SmartRefreshLayout's AARs refer to the old support library: point them at AndroidX (build/Jetify.java)
java -cp "$t/jetify-tools/*" build/Jetify.java "$t/classes/com/scwang"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r.tmp" \
  -F "$t/resources.ap_" --extra-packages "$extra"
# the app keeps its own Manifest class (src/main/java/com/altebex/main/activity/Manifest.java)
rm -f "$t/r.tmp/com/altebex/main/activity/Manifest.java"
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources" && mv "$t/r.tmp" "$t/generated-sources/r"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.altebex.main.activity
PROPS
