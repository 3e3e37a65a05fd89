#!/usr/bin/env bash
# Build step run by Maven (generate-sources): stages the sources that compile, unpacks the AARs,
# links the resources with aapt and writes R.java for the app and every AAR package.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. staged sources: src/main/java less the files listed in excluded-sources.txt (mtimes kept)
rm -rf "$out/staged/java"; mkdir -p "$out/staged"
cp -a "$root/src/main/java" "$out/staged/java"
{ grep -v '^\s*$' "$root/excluded-sources.txt" 2>/dev/null || true; } | while read -r p; do rm -f "$out/staged/java/$p"; done

# 2. AARs: each unpacked once; its classes go into the (test) output folder
unpack() { # aar folder, classes folder
  for aar in "$1"/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ "$0" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir" "$2"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2"; } 2>/dev/null || true; done
      touch "$dir/.done"
    fi
  done
}
unpack "$out/aars" "$out/classes"
unpack "$out/test-aars" "$out/test-classes"

# 3. resources: app res first (it wins), then each AAR's res; R for the app and each AAR package.
# aapt v1 knows no res/navigation: those graphs are linked as xml resources and R.navigation is added.
res="$out/staged/res"; rm -rf "$res"; cp -a "$root/src/main/res" "$res"
navs=()
if [ -d "$res/navigation" ]; then
  mkdir -p "$res/xml"
  for f in "$res"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$res/xml/"; done
  rm -rf "$res/navigation"
fi
args=(-S "$res"); pkgs=()
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
gen="$out/r-tmp"; rm -rf "$gen"; mkdir -p "$gen" "$out/generated-sources/r"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" --auto-add-overlay \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
for f in $(find "$gen" -name R.java); do
  [ ${#navs[@]} -gt 0 ] || break
  cls="    public static final class navigation {"
  for n in "${navs[@]}"; do cls+=" public static final int $n=$(sed -n '/class xml {/,/}/p' "$f" | grep -o "int $n=0x[0-9a-f]*" | cut -d= -f2);"; done
  sed -i '$d' "$f"; printf '%s }\n}\n' "$cls" >> "$f"
done
# R.java is rewritten only when it changed, so that javac recompiles (R fields are inlined) just then
(cd "$gen" && find . -name R.java) | while read -r f; do
  cmp -s "$gen/$f" "$out/generated-sources/r/$f" || { mkdir -p "$(dirname "$out/generated-sources/r/$f")"; cp "$gen/$f" "$out/generated-sources/r/$f"; }
done

# 4. Robolectric reads the binary resources through this file
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.garlevio.enterprise.sutter
PROPS
