#!/usr/bin/env bash
# Unpacks the AARs in target/aar/main into target/classes and links their resources and the app's with aapt v1
# against Debian's framework-res.apk: R.java for every package, and target/app-resources.ap_ for Robolectric.
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
work=$out/aar/x gen=$out/generated-sources/aapt ids=$out/aar/ids/res/values
rm -rf "$work" "$gen" "$out/aar/ids"; mkdir -p "$work" "$gen" "$ids" "$out/classes"
S=() P=()
for f in "$out"/aar/main/*.aar; do
  d=$work/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"; done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  # an R class only where the library's code expects one (non-empty R.txt)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && P+=("$pkg")
  if [ -d "$d/res" ]; then
    # aapt v1 dialect: <id name=x/> -> <item type="id">; no format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*/>}{<attr name="$1"/>}g'
    S+=(-S "$d/res")
  fi
done
# aapt v1 rejects "@id/x" used before "@+id/x": declare every id up front
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' --include='*.xml' "$base/src/main/res" "$work" | sed -E 's#@\+?id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" -S "$base/src/main/res" "${S[@]}" \
  -S "$out/aar/ids/res" -m -J "$gen" --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$out/app-resources.ap_"
