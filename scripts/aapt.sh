#!/usr/bin/env bash
# Run by the pom at generate-sources. Unpacks the AARs that Maven copied to target/aar, aar-provided (classes
# into target/classes) and aar-test (the test-only ones into target/test-classes), patches their res for
# aapt v1, runs Debian's aapt on the manifest, src/main/res and the AARs' res (R.java files into
# target/generated-sources/r, resources into target/resources.ap_) and writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
x=target/aar-x r=target/generated-sources/r
rm -rf $x $r && mkdir -p $x $r target/classes target/test-classes/com/android/tools
unpack() { # AAR, class folder
  local d=$x/$(basename "$1" .aar) j
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -qo "$j" -x META-INF/MANIFEST.MF -d "$2" 2>/dev/null
  done
}
for a in target/aar/*.aar target/aar-provided/*.aar; do unpack "$a" target/classes; done
for a in target/aar-test/*.aar; do
  [ -f target/aar/${a##*/} ] || [ -f target/aar-provided/${a##*/} ] || unpack "$a" target/test-classes
done
# aapt v1 with the API-29 framework rejects android:lStar, aapt2's <id name=".."/> and formats on android: attrs
find $x/*/res -path '*/values*/*.xml' -exec sed -i -E -e '/<attr name="android:lStar"/d' \
  -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
# only the AARs that run bring res; each with an R.txt gets its own R (as does com.base)
res=() pkgs=com.base
for a in target/aar/*.aar; do
  d=$x/$(basename "$a" .aar)
  [ ! -d $d/res ] || res+=(-S $d/res)
  [ ! -s $d/R.txt ] || pkgs+=:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -J $r -F target/resources.ap_
# core's classes read ColorStateListItem_android_lStar (dropped above): give it ColorStateListItem_lStar's value
find $r -name R.java -exec sed -i -E 's/^(\s*public static int ColorStateListItem_)lStar( = .*)$/&\n\1android_lStar\2/' {} +
printf '%s\n' android_merged_manifest=$PWD/src/main/AndroidManifest.xml android_resource_apk=$PWD/target/resources.ap_ \
  android_merged_assets=$PWD/src/main/assets android_custom_package=com.pridavel.dth > target/test-classes/com/android/tools/test_config.properties
