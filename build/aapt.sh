#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, resources for aapt) and runs
# Debian's aapt once: it makes R for the app and every library package, and the resource package
# Robolectric loads. Usage: bash build/aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/aapt" "$T/aapt-ids"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/aapt-ids/values"
res_args=() res_dirs=(src/main/res) packages=()
for aar in "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -qo "$aar" -d "$dir"
  dest="$T/test-classes"
  [ -f "$T/aars/main/$name.aar" ] && dest="$T/classes"
  # An AAR that carries only resources has an empty classes.jar: nothing to unpack.
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  if [ "$dest" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt is the old one: rewrite <id name=".."/> and drop formats on android: attrs.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e '/<attr[^>]*name="android:/ s# format="[^"]*"##' {} +
    res_args+=(-S "$dir/res") res_dirs+=("$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aapt rejects an @id that comes before the file declaring its @+id: declare every name up front.
{
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_dirs[@]}" || true; } | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$T/aapt-ids/values/ids.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
  -S src/main/res "${res_args[@]}" -S "$T/aapt-ids" \
  -J "$T/generated-sources/aapt" --extra-packages "$extra" -F "$T/resources.ap_"
