#!/bin/sh
# Called by exec-maven-plugin in generate-sources: sh aapt.sh ${project.build.directory}
# Compiles the manifest and res/ with every aar's res/ in one aapt run (R.java for the app and
# each aar package), and merges each aar's classes.jar into target/classes (test aars: test-classes).
set -e
T="$1"
for a in "$T"/aars/*/*.aar; do  # plexus has no 'aar' unarchiver, so unzip here
  [ -f "$a" ] && [ ! -d "${a%.aar}" ] && unzip -q "$a" -d "${a%.aar}"
done
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: installing Debian packages aapt + android-framework-res" >&2
  apt-get update -qq >&2 && apt-get install -y -qq aapt android-framework-res >&2
fi
merge() { # $1 = aar folder, $2 = classes folder
  mkdir -p "$2"
  for j in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}
merge "$T/aars/main" "$T/classes"
merge "$T/aars/test" "$T/test-classes"
RES="" PKGS=""
for d in "$T"/aars/main/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -I "$FW" \
  --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Robolectric's build-system config: where the manifest and the compiled resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=beldalor.resumemaker
EOT
