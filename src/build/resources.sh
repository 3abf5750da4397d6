#!/usr/bin/env bash
# Build step (run by Maven before compiling): unpacks the .aar libraries that maven-dependency-plugin copied to
# target/aars (classes onto the classpath, res/ for aapt), packages src/main/res with them through Debian's aapt
# into target/resources.ap_, the resource APK Robolectric loads, and writes the R classes of the libraries.
# The first commit's R.java files stay as they are: res/values/public.xml pins the resources to their numbers.
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $out/aar-res $out/generated-sources/r
mkdir -p $out/classes $out/aar-res $out/generated-sources/r $out/test-classes/com/android/tools
res=() packages=()
for aar in $out/aars/*.aar; do
  dir=$out/aar-res/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir" -x 'jni/*' 'assets/*'
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes
  done
  [ -d "$dir/res" ] || continue
  # aapt v1 (API 29) does not take these forms of newer libraries
  find "$dir/res" -name '*.xml' -exec sed -i -E \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
    -e 's/"@id\//"@+id\//g' \
    -e 's/ android:lStar="[^"]*"//g' -e 's/<attr name="android:lStar"\s*\/>//g' \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $framework \
  -F $out/resources.ap_ -J $out/generated-sources/r -m \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# androidx.core reads ColorStateListItem_android_lStar (API 31), an attr aapt v1 cannot hold: the library's own lStar
# attr, which core reads when the platform's is absent, stands in its place
sed -i -E 's/^( *)public static int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static int ColorStateListItem_android_lStar = \2;/' \
  $(grep -rl 'ColorStateListItem_lStar = ' $out/generated-sources/r)
# the tracked R classes keep their own numbers
for tracked in $(cd src/main/java && find . -name R.java); do rm -f "$out/generated-sources/r/$tracked"; done
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=org.vd.dragon
PROPS
