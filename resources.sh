#!/bin/bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars/<scope>:
# unpacks their classes onto the class paths, compiles their resources and src/main/res with
# aapt2 and links them into target/resources.ap_ and the R classes, then tells Robolectric where
# the resources are.
set -e
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
packages=()
overlays=()
for aar in "$T"/aars/*/*.aar; do
  name=$(basename "$aar" .aar)
  scope=$(basename "$(dirname "$aar")")
  classes=$T/classes
  [ "$scope" = test ] && classes=$T/test-classes
  unzip -qo "$aar" -d "$T/aar/$name"
  for jar in "$T/aar/$name"/classes.jar "$T/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -n "$(ls -A "$T/aar/$name/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$T/aar/$name/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)
    # androidx.cardview's R is the project's own file, its ids pinned below
    [ "$package" != androidx.cardview ] && packages+=("$package")
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
# one line per id of src/main/java/androidx/cardview/R.java; style names take '.' for '_'
awk '/class (attr|color|dimen|style) /{type=$5} /class styleable /{type=""}
  type && /static final int/ {name=$5; if (type == "style") gsub("_", ".", name); v=$7; sub(";", "", v)
  printf "com.galdalin.periodictable:%s/%s = 0x%08x\n", type, name, v}' \
  src/main/java/androidx/cardview/R.java > "$T/stable-ids.txt"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$T/flat/app.zip" --java "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --no-version-vectors \
  --stable-ids "$T/stable-ids.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galdalin.periodictable
EOF
