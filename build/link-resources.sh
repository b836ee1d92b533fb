#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes into target/classes and
# links the app's resources with theirs through Debian's aapt, which writes every R and the
# resource table that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r"
RES=""
PKGS=""
for aar in "$T"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/classes"; fi
    if [ -d "$dir/res" ]; then RES="$RES -S $dir/res"; fi
    if [ -s "$dir/R.txt" ]; then
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
