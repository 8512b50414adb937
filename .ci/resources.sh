#!/bin/bash
# Builds the Android resources with Debian's aapt: unpacks each AAR's classes.jar and res/,
# writes R.java into the app's package, the R packages the code imports and each AAR's package,
# and the test_config.properties that points Robolectric at the packaged resources.
set -euo pipefail
target="$1"; rpkgs="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
pkgs="$rpkgs"; sflags=()
for f in "$target"/aar/*/*.aar; do
  d="$(dirname "$f")"
  unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then sflags+=(-S "$d/res"); [ -n "$p" ] && pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${sflags[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.garnovan.easytaxi.android.driver
PROPS
