#!/usr/bin/env bash
# Build step run by Maven (pom.xml, exec "aapt"): puts each unpacked aar's classes on the classpath,
# runs Debian's aapt over the app's and the libraries' resources to make R (final ids) and the
# resources apk, and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
target="$1"
cd "$(dirname "$0")"
res_args=() packages=()
for file in $(tr ':' ' ' < "$target/dependencies.txt"); do
    [[ "$file" == *.aar ]] || continue
    aar="$target/aars/$(basename "$file" .aar)/"
    mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    out="$target/classes"
    case "$aar" in *monitor-*) out="$target/test-classes" ;; esac
    mkdir -p "$out"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        res_args+=(-S "$aar"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
    fi
done
mkdir -p "$target/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.symezo.inyabookapp
PROPS
