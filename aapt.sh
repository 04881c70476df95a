#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin:build-classpath
# wrote the paths of all AAR dependencies (compile, runtime and test scope) to target/aars.txt.
# 1) each AAR's classes.jar is unpacked into target/classes, since Maven puts no AAR on a class path;
# 2) aapt compiles app + AAR resources into R.java files and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
rm -rf target/classes/androidx   # no stale classes after a version change
mkdir -p target/classes target/generated-sources/r
res="-S src/main/res"; pkgs=""
for aar in $(tr ':' ' ' < target/aars.txt); do
  d=target/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# aapt (v1) does not know the <id name="..."/> shorthand used by lifecycle/savedstate AARs
find target/aar -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_
