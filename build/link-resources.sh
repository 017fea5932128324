#!/bin/sh
# Links src/main/res with the unpacked AARs' res/ into the app's R (constant ids), the
# libraries' R classes and the resources apk, then tells Robolectric where they are.
# Usage: link-resources.sh <target dir> <framework-res.apk>
set -e
target=$1
framework=$2
gen=$target/generated-sources/r
res="-S src/main/res"
packages=butterknife
for d in "$target"/aars/*/; do
  # aapt 1 knows <item type="id">, not the short <id> tag of newer AARs
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
  [ -d "$d/res" ] && res="$res -S $d/res"
  if [ -s "$d/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
assets=
[ -d src/main/assets ] && assets="-A src/main/assets"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $res $assets \
  -I "$framework" --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.tools.reborn.edgescreen
PROPS
