#!/usr/bin/env bash
# Run by Maven from target/: unpacks the AARs' classes and makes R and the resource apk with Debian's aapt.
set -e
for kind in main test; do
  into=classes; [ $kind = main ] || into=test-classes
  mkdir -p $into
  for aar in aars/$kind/*.aar; do
    dir=aar/$(basename $aar .aar); rm -rf $dir; mkdir -p $dir; unzip -qo $aar -d $dir
    for jar in $dir/classes.jar $dir/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d $into; done
  done
done
res=; packages=
for dir in aar/com.android.support.*; do
  [ -d $dir/res ] || continue
  res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages ${packages#:} -F resources.ap_
