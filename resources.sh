#!/bin/sh
# Does what Android's own build would: each library's classes go into target/classes, and aapt makes
# R for the app and for each library package, and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")/target"
res="-S ../src/main/res" pkgs=""
for aar in aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")")
  [ -f "$d/classes.jar" ] && (cd classes && jar xf "../$d/classes.jar")
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r --extra-packages "${pkgs#:}" -F resources.ap_
