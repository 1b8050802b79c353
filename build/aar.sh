#!/usr/bin/env bash
# Run by the pom in generate-sources: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the main (or test) class path, and has aapt make R and the resources apk from the
# manifest, the app's res (first, so it wins), each AAR's res and the assets.
set -euo pipefail
t=$PWD/target
res=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in $(ls "$t"/aar/$scope/*.aar | sort); do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    [ $scope = main ] && [ -d "$d/res" ] && res+=(-S "$d/res")
  done
done
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages androidx.appcompat:androidx.coordinatorlayout:androidx.recyclerview:com.bumptech.glide:pub.devrel.easypermissions \
  -F "$t/app.ap_"
mkdir -p "$t/test-classes/com/android/tools"
echo "android_resource_apk=$t/app.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
