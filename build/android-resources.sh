#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path (target/classes), and links the app's resources with every
# AAR's resources through aapt, making R for the app, its module packages and each AAR package, and
# target/resources.ap_ (with the app's assets, src/main/assets) and the test_config.properties that points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.micknow.edu
# R packages the code imports besides the app's own (modules, stand-ins that bring resources, and the Kuaishou
# ad SDK's com.kwad.sdk, whose R.id.checkbox ActivityRegisterNewBinding reads)
MODULES=com.priderex.intelligence_education:com.priderex.common:com.solvoto.book:com.solvoto.user:com.solvoto.video:com.solvoto.school:com.solvoto.setting:com.telnevel.message:cn.dalrizo.live:com.bigkoo.pickerview:com.kwad.sdk
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=$MODULES
for f in "$T"/aars/*.aar; do
  [ -e "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  # support-compat is there only for arouter-api's ActivityCompat calls: its classes where androidx core has none
  # (never over core's), none of its resources (androidx core has them, in formats aapt 1 takes as clashes)
  case "$f" in */support-compat-*) unzip -qn "$d/classes.jar" -d "$T/classes"; continue;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  # aapt 1 knows <item type="id"> but not the <id> tag that newer AARs write
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$pkgs" 2>&1 | { grep -v 'libpng warning' >&2 || true; }
[ "${PIPESTATUS[0]}" = 0 ]
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS
