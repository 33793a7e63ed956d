#!/bin/sh
# Unpacks the AARs given (classes into target/classes), then makes R and target/app.ap_ with aapt.
set -e
rm -rf target/aar target/gen && mkdir -p target/aar target/classes target/gen
n=0; res=
for f in "$@"; do
  n=$((n + 1)); d=target/aar/$n; unzip -qo "$f" -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -J target/gen -F target/app.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout \
  -I /usr/share/android-framework-res/framework-res.apk
