#!/bin/bash
# aapt-package.sh BASEDIR TARGET FRAMEWORK_APK
# One aapt (v1, Debian "aapt") run over app res + the res/ of every unpacked AAR:
#   -> TARGET/app.ap_ (binary resources.arsc + compiled XML + manifest, read by Robolectric)
#   -> TARGET/generated-sources/aapt/**/R.java for the app package, EXTRA_PACKAGES and every
#      AAR package whose R.txt is non-empty (same ids everywhere: one resource table)
#   -> TARGET/test-classes/com/android/tools/test_config.properties
set -euo pipefail
B=$1; T=$2; FW=$3
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.weldaria.maker.common:com.weldaria.maker.football:com.weldaria.maker.player:com.weldaria.styles:app}
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$T/test-classes/com/android/tools"
S=(-S "$B/src/main/res"); RES=()
PKGS=($(echo "$EXTRA_PACKAGES" | tr ':' ' '))
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { S+=(-S "$d/res"); RES+=("$d/res"); }
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 "$B/tools/fix_aar_res.py" "$FW" "${RES[@]}" 2>&1 | sort -u
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")   # assets go into the .ap_
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/app.ap_"
set +x
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.lfp.rac
EOP
