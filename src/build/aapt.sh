#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put the AARs
# in target/aar/main (compile/runtime) and target/aar/test (test-only, e.g. androidx.test:monitor).
# 1) classes.jar of each AAR -> target/classes (test AARs -> target/test-classes): javac and surefire see them.
# 2) aapt v1: R.java for the app package and for every AAR package that has resources
#    (--extra-packages), and target/resources.ap_, the resources apk Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APK=$T/resources.ap_
if [ -f "$APK" ] && [ -z "$(find pom.xml src/main/AndroidManifest.xml src/main/res src/main/assets src/build -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: $APK is up to date"; exit 0
fi
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
res=(-S src/main/res) pkgs=()
[ -d src/main/assets ] && res+=(-A src/main/assets)
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in "$T"/aar/$kind/*.aar; do
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" && rm -rf "$out/META-INF"
    [ $kind = test ] || [ ! -d "$d/res" ] && continue
    # aapt2-era res that aapt v1 rejects: <id name=x/>, a format on an android: attr in a styleable,
    # and @id/x used before the layout declares it (aapt v1 wants @+id there)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
rm -rf "$T/generated-sources/aapt"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  -J "$T/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$APK"
# the manifest's own permissions: src/main/java already holds their Manifest class
rm -f "$T/generated-sources/aapt/marriage/uphone/com/marriage/Manifest.java"
