#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aar-main.txt, target/aar-test.txt) onto the class paths
# and runs Debian's aapt to make R (the app's and the libraries') and the resource apk for Robolectric.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
rm -rf "$T/aars"
res=()
pkgs=()
n=0
unpack() { # $1 = list file, $2 = class folder
    [ -s "$1" ] || return 0
    { cat "$1"; echo; } | tr ":" "\n" | grep -v "^$" >"$T/aars.$(basename "$1")"
    while read -r aar; do
        n=$((n + 1))
        d="$T/aars/$n"
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x "META-INF/*" >/dev/null 2>&1 || [ $? -eq 11 ]; fi
        done
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
        if [ -d "$d/assets" ]; then mkdir -p "$T/aars/assets" && cp -r "$d/assets/." "$T/aars/assets/"; fi
        if [ -s "$d/R.txt" ]; then
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
            [[ " ${pkgs[*]-} " == *" $p "* ]] || pkgs+=("$p")
        fi
    done <"$T/aars.$(basename "$1")"
}
unpack "$T/aar-main.txt" "$T/classes"
unpack "$T/aar-test.txt" "$T/test-classes"
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
assets=()
[ -d src/main/assets ] && mkdir -p "$T/aars/assets" && cp -r src/main/assets/. "$T/aars/assets/"
[ -d "$T/aars/assets" ] && assets=(-A "$T/aars/assets") # the app's assets and the libraries' (fonts)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" -S src/main/res "${assets[@]}" "${res[@]}" "${extra[@]}"
