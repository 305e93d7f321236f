#!/usr/bin/env bash
# Makes R and the resource package with Debian's aapt (v1) from src/main/res and the AARs' resources,
# and puts the AARs' classes on the class paths. Args: basedir target framework-res.apk plugin-classpath
set -euo pipefail
base=$1; target=$2; fw=$3; plugincp=$4
work=$target/android
# Up to date: nothing that goes into the resources changed since the last run.
if [ -f "$work/resources.ap_" ] && [ -z "$(find "$base/src/main" "$base/scripts" "$base/pom.xml" -type f -newer "$work/resources.ap_" \
    -not -name '*.java' -not -name '*.kt' 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/aar" "$work/res" "$work/assets" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# AAR classes: runtime ones into classes, test-only ones into test-classes. Old support-library
# references are rewritten to androidx first (jetifier).
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  unzip -q -o "$aar" -d "$dir"
  dest=$target/test-classes
  [ -f "$target/aars/main/$name.aar" ] && dest=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [[ $name != androidx.* ]] && [ "$(unzip -p "$jar" | grep -ac 'android/support/')" -gt 0 ]; then
      java -cp "$plugincp" "$base/scripts/Jetify.java" "$jar" "$dir/jetified.jar"
      mv "$dir/jetified.jar" "$jar"
    fi
    unzip -qq -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
done

# Resources: the app's and each runtime AAR's, made readable for aapt v1.
python3 "$base/scripts/aapt1-sanitize.py" "$fw" "$base/src/main/res" "$work/res/_app"
resargs=(-S "$work/res/_app")
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -d "$work/aar/$name/res" ]; then
    python3 "$base/scripts/aapt1-sanitize.py" "$fw" "$work/aar/$name/res" "$work/res/$name"
    resargs+=(-S "$work/res/$name")
  fi
  [ -d "$work/aar/$name/assets" ] && cp -r "$work/aar/$name/assets/." "$work/assets/"
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$work/assets/"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${resargs[@]}" -A "$work/assets" \
  --output-text-symbols "$work" -J "$target/generated-sources/r" -F "$work/resources.ap_"

# Each library's R, filtered from the app's R.txt by the symbols of that AAR's R.txt.
python3 "$base/scripts/gen-r.py" "$work/R.txt" "$work/aar" "$target/aars/main" "$target/generated-sources/r" "$base/src/main/java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=com.ixvoza
EOT
