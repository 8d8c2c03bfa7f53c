#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# copy-dependencies left in target/aar and target/test-aar, puts their classes on
# the class paths, compiles the app's and the libraries' resources with Debian's
# aapt into target/resources.ap_ and the R classes, and tells Robolectric where
# the app's resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf target/aar-unpacked target/generated-sources/r
mkdir -p target/aar-unpacked target/generated-sources/r target/classes target/test-classes/com/android/tools

unpack() { # unpack AAR into dir, classes into classes dir
  unzip -qo "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$3" -x 'META-INF/*'
  done
  return 0
}

for aar in target/test-aar/*.aar; do
  unpack "$aar" "target/aar-unpacked/$(basename "$aar" .aar)" target/test-classes
done

material=() appcompat=() others=() packages=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar-unpacked/$name
  unpack "$aar" "$dir" target/classes
  [ -d "$dir/res" ] || continue
  # aapt 1 knows API 29: drop folders for API 30 and above, and rewrite aapt2-only syntax.
  find "$dir/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\|[1-9][0-9][0-9]\)' -exec rm -rf {} +
  find "$dir/res" -name '*.xml' -exec perl -pi -e '
    s{<attr name="android:lStar"\s*/>}{<attr format="float" name="android_lStar"/>}g;
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  ' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  case $name in
    material-*) material+=(-S "$dir/res") ;;
    appcompat-*) appcompat+=(-S "$dir/res") ;;
    *) others+=(-S "$dir/res") ;;
  esac
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${material[@]}" "${appcompat[@]}" "${others[@]}" \
  -A src/main/assets -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.mirorex.ceritalucujamannow
PROPS
