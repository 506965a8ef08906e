#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and makes R.java with aapt
# from src/main/res plus each library's resources (androidx ones excepted: classes only).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
packages=com.smart.photo
res=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    unzip -qo "$aar" -d "$dir"
    case "$name" in androidx.test.*) classes="$out/test-classes" ;; *) classes="$out/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qqo "$jar" -x "META-INF/*" -d "$classes" >/dev/null 2>&1 || [ $? = 11 ]; }
    done
    case "$name" in androidx.*) continue ;; esac
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --custom-package com.smart.jinyang --extra-packages "$packages"
