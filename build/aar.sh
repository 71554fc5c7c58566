#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven puts no AAR on a class path) and makes R with aapt.
# Arguments: build dir, runtime AAR list file, test AAR list file.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1; main_list=$2; test_list=$3
cd "$base"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/aapt"
res_args=(); packages=()
unpack() { # aar path, classes target, collect resources (1/0)
    local aar=$1 target=$2 collect=$3
    local version artifact group dir
    version=$(basename "$(dirname "$aar")"); artifact=$(basename "$(dirname "$(dirname "$aar")")")
    group=$(dirname "$(dirname "$(dirname "$aar")")"); group=${group#*/repository/}; group=${group//\//.}
    dir="$out/aar/$group.$artifact-$version"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target"; done
    if [ "$collect" = 1 ]; then
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        local pkg
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
    return 0
}
split() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
for aar in $(split "$main_list"); do unpack "$aar" "$out/classes" 1; done
for aar in $(split "$test_list"); do
    grep -qxF "$aar" <(split "$main_list") || unpack "$aar" "$out/test-classes" 0
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_args[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/aapt" \
    --extra-packages "$extra" -F "$out/resources.ap_"
# The first commit holds its own Manifest.java (the permission constants): keep that one, not aapt's copy.
rm -f "$out/generated-sources/aapt/com/welberix/minglou_wisdom_cloud/Manifest.java"
