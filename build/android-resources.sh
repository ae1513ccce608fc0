#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
#   $1 = project basedir, $2 = project.build.directory, $3 = framework-res.apk (API 29, Debian)
# Input : target/aar/*.aar (copied by maven-dependency-plugin copy-dependencies in initialize)
# Output: target/aars/<name>/             each AAR unzipped
#         target/classes/...              classes of every AAR's classes.jar + libs/*.jar
#         target/generated-sources/aapt/  R.java for the app package + every AAR package with res
#         target/resources.ap_            binary resources apk for Robolectric
set -euo pipefail
base="$1"; target="$2"; fwres="$3"
classes="$target/classes"; gen="$target/generated-sources/aapt"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fwres" ] || { echo "missing $fwres: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$classes"
res_args=(); pkgs=()
for aar in $(ls "$target"/aar/*.aar | sort); do
  d="$target/aars/$(basename "$aar" .aar)"
  if [ ! -f "$d/AndroidManifest.xml" ] || [ "$aar" -nt "$d/AndroidManifest.xml" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    # aapt v1 is stricter than aapt2, which built these AARs. Three textual fixes (no-ops when absent):
    #  a) <attr format=".." name="android:x"/> in a declare-styleable -> drop the format
    #     (constraintlayout 2.x: 'Attribute "android:alpha" has already been defined')
    #  b) <id name="x"/> -> <item type="id" name="x"/>
    #     (lifecycle-viewmodel 2.3+, savedstate 1.1+: 'Found tag id where item is expected')
    #  c) "@id/x" in layouts -> "@+id/x" (forward references)
    #     (material 1.3+: 'No resource found that matches the given name (at 'checkedButton' ...)')
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  # library classes -> target/classes (javac, kotlinc and surefire all have it on their class path)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res"); [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -f "$classes/META-INF/MANIFEST.MF"
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$gen"; mkdir -p "$gen"
assets=""; [ -d "$base/src/main/assets" ] && assets="$base/src/main/assets"
# first -S wins; --auto-add-overlay lets later dirs add new resources
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fwres" \
  ${assets:+-A "$assets"} \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
echo "aapt: R for app + ${#pkgs[@]} library packages (${extra})"
