#!/usr/bin/env bash
# Run by pom.xml in generate-sources, from the project's folder. Maven puts no AAR on a class path,
# so this unpacks each AAR (arguments: the compile-scope AARs, then the test-scope ones, each list
# joined by ':'), makes R for the app and each library with Debian's aapt, and puts the classes
# where the compiler (target/classes) and Robolectric (target/test-aar-classes) find them.
set -euo pipefail
res=() packages=()

unpack() { # an AAR, the folder its classes go to
    local dir=target/aar/${1#*/repository/}
    mkdir -p "$dir" "$2"
    unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
}

IFS=: read -ra compile_aars <<< "$1"
IFS=: read -ra test_aars <<< "$2"
for aar in "${compile_aars[@]}"; do unpack "$aar" target/classes; done
for aar in "${test_aars[@]}"; do unpack "$aar" target/test-aar-classes; done

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac --release 8 -nowarn -d target/classes $(find target/generated-sources/r -name R.java)

mkdir -p target/test-aar-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/target/resources.ap_" > target/test-aar-classes/com/android/tools/test_config.properties
