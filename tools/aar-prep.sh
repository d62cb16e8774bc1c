#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar/main into
# classes (target/classes), R.java for the app and every library package
# (target/generated-sources/aapt) and a resource APK (target/app-resources.ap_)
# linked by aapt v1 against framework-res.apk.
# Usage: aar-prep.sh <project basedir> <project build dir>
set -euo pipefail
base=$1; out=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

work=$out/aar/x gen=$out/generated-sources/aapt ids=$out/aar/ids/res/values
rm -rf "$work" "$gen" "$out/aar/ids"; mkdir -p "$work" "$gen" "$ids" "$out/classes"

unpack() {  # <aar> <dir that gets its classes>
  local d=$work/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

S=() P=()
for f in "$out"/aar/main/*.aar; do
  unpack "$f" "$out/classes"
  d=$work/$(basename "$f" .aar)
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  # R class only where the library's own code expects one (non-empty R.txt)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && P+=("$pkg")
  if [ -d "$d/res" ]; then
    # aapt v1 dialect: <id name=x/> -> <item type="id">; no format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
      s{<attr name="(android:[^"]+)" format="[^"]*"\s*/>}{<attr name="$1"/>}g'
    S+=(-S "$d/res")
  fi
done

# aapt v1 rejects "@id/x" used before "@+id/x" (forward refs): declare every id up front
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' --include='*.xml' "$base/src/main/res" "$work" 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/aapt_forward_ids.xml"

extra=$(IFS=:; echo "${P[*]}")
aapt package -f --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${S[@]}" -S "$out/aar/ids/res" \
  -m -J "$gen" --extra-packages "$extra" \
  -F "$out/app-resources.ap_"
