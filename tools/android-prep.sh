#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) with ${project.build.directory} and ${project.basedir}.
# Needs: aapt (Debian package aapt), unzip, jar. Inputs written earlier in the build by maven-dependency-plugin:
#   target/aar/main.txt, target/aar/test.txt  the AAR files (compile+runtime scope; all scopes), ':'-separated
#   target/aar/framework/resources.arsc        framework resources of android-all 14, for aapt -I
# Does:
#   1. classes.jar (and libs/*.jar) of each AAR -> target/classes; of test-only AARs -> target/test-classes
#   2. aapt: R.java for the app and every AAR package that has resources -> target/generated-sources/r,
#      all resources and src/main/AndroidManifest.xml compiled into target/resources.ap_; the <application>
#      entries of test-only AARs (ui-test-manifest's ComponentActivity, androidx.test:core's activities)
#      are added to that manifest, as Gradle's manifest merger would for debugImplementation/test deps
#   3. target/test-classes/com/android/tools/test_config.properties -> Robolectric loads that resource APK
set -euo pipefail
T=$1; B=${2:-$(cd "$T/.." && pwd)}; W=$T/aar
mkdir -p "$W/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
list() { tr ':' '\n' < "$W/$1.txt"; echo; }
pkg() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_children() {  # the lines between <application ...> and </application>
  awk '/<application/ { if ($0 ~ /\/>/) next; s = 1 } s == 1 { if ($0 ~ />/) s = 2; next } /<\/application>/ { s = 0 } s == 2' "$1"
}
: > "$W/test-components.xml"
main_aars=$(list main)
res=(); pkgs=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    if [ "$scope" = test ] && grep -qxF "$aar" <<< "$main_aars"; then continue; fi
    d=$W/x/$(echo "${aar#*/repository/}" | tr '/' '_')
    if [ ! -d "$d" ]; then
      unzip -qo "$aar" -d "$d.tmp"
      # aapt (v1) knows <item type="id" name="x"/>, not the <id name="x"/> of newer AARs
      [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*' -name '*.xml' \
        -exec sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
      mv "$d.tmp" "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(pkg "$d/AndroidManifest.xml")")
    [ "$scope" = test ] && app_children "$d/AndroidManifest.xml" >> "$W/test-components.xml"
  done < <(list "$scope")
done
(cd "$W/framework" && jar cfM "$W/framework.apk" .)
awk -v f="$W/test-components.xml" '/<\/application>/ { while ((getline l < f) > 0) print l } { print }' \
  "$B/src/main/AndroidManifest.xml" > "$W/AndroidManifest.xml"
timeout 300 aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$W/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -I "$W/framework.apk" --extra-packages "$( (printf '%s\n' "${pkgs[@]}"; grep -v '^#' "$B/tools/r-packages.txt") | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
