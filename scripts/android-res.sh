#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks every AAR the build depends on, puts its
# classes on the class path (target/classes, or target/test-classes for test-only AARs), compiles
# the app's and the AARs' resources with Debian's aapt into R sources and a resource package, and
# writes the test_config.properties that Robolectric reads to find them.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "android-res: needs Debian's aapt and android-framework-res (see README)" >&2; exit 1; }

resdirs=()
packages=(com.brimelor.rediodrama.lib)
unpack() { # $1 = folder of AARs, $2 = where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$t/aar/$name"
        if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
                [ -f "$jar" ] || continue
                # A library built on the old support library gets its references moved to AndroidX.
                if unzip -p "$jar" | grep -aE 'android/support/(v4/(view|widget|app|content)|v7|design|annotation)/' >/dev/null; then
                    java -cp "$t/tools/*" "$base/scripts/Jetify.java" "$jar" "$jar.jetified"
                    mv "$jar.jetified" "$jar"
                fi
                unzip -qo "$jar" -d "$2" -x 'META-INF/*'
            done
            # aapt v1 knows ids declared as <item type="id">, not aapt2's <id> tag.
            find "$dir" -path '*/res/values*' -name '*.xml' -exec \
                sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        fi
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            resdirs+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"

gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" --extra-packages "$extra" \
    -I "$framework" -F "$t/resources.ap_"

conf="$t/generated-test-resources/android/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<CONF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.brimelor.rediodramas
CONF
