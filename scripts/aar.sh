#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes on the class path (target/classes, or target/test-classes
# for test-only ones), then links the app's resources with every AAR's resources through
# Debian's aapt: R.java for com.sollevan.ok and each AAR package, and the resource apk
# that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
base=$1
target=$2
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
rm -rf "$aars/classes"

# AARs built on the old support library are rewritten to AndroidX names first.
pairs=()
for aar in "$aars"/*.aar; do
    unzip -p "$aar" classes.jar > "$aars/classes.tmp" 2>/dev/null || true
    if unzip -p "$aars/classes.tmp" 2>/dev/null | grep -a 'android/support/' >/dev/null \
            && ! unzip -l "$aars/classes.tmp" | grep -q ' androidx/'; then
        pairs+=("$aar" "$aar.jetified")
    fi
done
rm -f "$aars/classes.tmp"
if [ ${#pairs[@]} -gt 0 ]; then
    java -cp "$target/jetifier/*" "$base/scripts/Jetify.java" "${pairs[@]}" 2>/dev/null
    for ((i = 1; i < ${#pairs[@]}; i += 2)); do mv "${pairs[i]}" "${pairs[i-1]}"; done
fi

resdirs=()
# The libraries whose source the app carries read the app's resources through their own R.
packages=(ir.dorrora.mobilepayment me.torririo.easysurvey com.sollevan.operator_services)
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$target/classes
    case "$name" in monitor-*) out=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        [ -f "$jar" ] && [ "$out" = "$target/classes" ] && unzip -q -o "$jar" -d "$aars/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# The same classes as one jar, for kotlinc (it finds their nested classes in a jar, not in target/classes).
jar --create --file "$target/aar-classes.jar" --no-manifest -C "$aars/classes" .

# This aapt takes no forward @id/ reference within a file; declaring every id the AARs name
# beforehand lets their layouts link.
idsdir=$aars/ids/res/values
mkdir -p "$idsdir"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for ((i = 1; i < ${#resdirs[@]}; i += 2)); do
        grep -rhoE '@id/[A-Za-z0-9_]+' "${resdirs[i]}" || true
    done | sort -u | sed 's|@id/\(.*\)|    <item type="id" name="\1" />|'
    echo '</resources>'
} > "$idsdir/ids.xml"
resdirs+=(-S "$aars/ids/res")

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.sollevan.ok
EOF

# Kotlin reads the R classes compiled (as Java sources they hide the AAR packages' nested classes).
find "$target/generated-sources/r" -name R.java > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$target/classes" @"$target/r-sources.txt"
