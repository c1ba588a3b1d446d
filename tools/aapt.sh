#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build (no Android SDK, no Gradle).
#
# Runs at generate-sources (exec-maven-plugin), after maven-dependency-plugin has copied every
# AAR dependency (transitive ones too, any scope) to target/aar-files/<group path>/<artifact>/<version>/.
#
#  1. unzips each AAR to target/aar/<same path>/ (and rewrites the few aapt2-only constructs in its
#     res/ that aapt v1 would reject; harmless for aapt2);
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so that javac and surefire
#     see them (Maven never puts an AAR on a class path);
#  3. compiles every AAR's res/ and the app's res/ with Debian's aapt2 (from the aapt package;
#     `aapt2 compile` per res folder, cached per AAR, then one `aapt2 link` with every folder as an
#     overlay, the app's last so it wins) against framework-res.apk into
#     target/android/resources.ap_ (Robolectric's binary resource mode reads it, see
#     src/test/resources/com/android/tools/test_config.properties) and writes the app's R.java.
#     AAPT_TOOL=aapt does the same with aapt v1 (`aapt package`, the app's -S first);
#  4. writes a small R.java for every AAR package and every extra app package ($3): its nested
#     classes extend the app's, so androidx.appcompat.R.attr.x is the same field as <app>.R.attr.x.
#     (AAPT_EXTRA_PACKAGES=1 makes aapt write full copies instead, with --extra-packages: same ids,
#     but ~2 MB of R.java per package, +10 s of aapt and +15 s of javac for ~45 packages.)
#
# Steps are skipped when their inputs have not changed. After removing a dependency, all AAR
# output is redone (target/aar and target/classes are wiped).
#
# usage: aapt.sh <project basedir> <project build directory> [extra:app:packages]
# env:   AAPT_TOOL (aapt2 or aapt; default aapt2), AAPT2 / AAPT (the binaries),
#        ANDROID_FRAMEWORK_RES (default: Debian's framework-res.apk), AAPT_EXTRA_PACKAGES=1 (see 4.)
set -euo pipefail

BASEDIR=$1
TARGET=$2
EXTRA_APP_PACKAGES=${3:-}

AAPT_TOOL=${AAPT_TOOL:-aapt2}
AAPT=${AAPT:-aapt}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR_FILES=$TARGET/aar-files
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
CLASSES=$TARGET/classes
STAMPS=$CLASSES/META-INF/aar-classes   # inside target/classes: gone when target/classes is

case $AAPT_TOOL in aapt) tool=$AAPT ;; aapt2) tool=$AAPT2 ;; *) echo "aapt.sh: AAPT_TOOL must be aapt or aapt2" >&2; exit 1 ;; esac
command -v "$tool" >/dev/null || { echo "aapt.sh: '$tool' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "aapt.sh: unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# AAR values were written for aapt2; rewrite the bits aapt (v1) rejects:
#  - <id name="x"/>                          -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  - <attr format="..." name="android:x"/>   -> <attr name="android:x"/>    ("Attribute "android:x" has already been defined")
fix_values() { # <res dir>
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s/[[:space:]]format="[^"]*"//'
}

# aapt (v1) resolves @id/x only after it has met @+id/x (aapt2 allows forward references), and it
# checks public.xml before it reads layouts: declare every @+id of a res folder up front
gen_ids() { # <res dir> <output xml>
  [ -d "$1" ] || return 0
  mkdir -p "$(dirname "$2")"
  local declared used
  declared=$( { grep -rhoE '<item [^>]*type="id"[^>]*>' "$1" --include='*.xml' || true; } |
              sed -n 's/.*name="\([^"]*\)".*/\1/p' | LC_ALL=C sort -u)
  used=$( { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$1" --include='*.xml' || true; } | sed 's#@+id/##' | LC_ALL=C sort -u)
  { echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    LC_ALL=C comm -23 <(echo "$used") <(echo "$declared") | sed '/^$/d; s#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
  } > "$2.tmp"
  mv "$2.tmp" "$2"
}

manifest_package() { # <AndroidManifest.xml>
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

mkdir -p "$OUT" "$AAR_FILES"

# ---- 1. + 2. AARs -------------------------------------------------------------------------------
find "$AAR_FILES" -name '*.aar' | LC_ALL=C sort > "$OUT/aars.new"
if cmp -s "$OUT/aars.new" "$OUT/aars"; then
  rm "$OUT/aars.new"
else
  # the set of AARs changed (or first run): start over so that no removed library lingers
  rm -rf "$AAR_DIR" "$CLASSES" "$OUT/resources.ap_"
  mv "$OUT/aars.new" "$OUT/aars"
fi
mkdir -p "$AAR_DIR" "$CLASSES" "$STAMPS"

lib_res=()
lib_assets=()
packages=()
[ -n "$EXTRA_APP_PACKAGES" ] && IFS=: read -r -a packages <<< "$EXTRA_APP_PACKAGES"

while IFS= read -r f; do
  rel=${f#"$AAR_FILES"/}
  dest=$AAR_DIR/${rel%.aar}
  if [ ! -f "$dest/.unzipped" ] || [ "$f" -nt "$dest/.unzipped" ]; then
    rm -rf "$dest"
    mkdir -p "$dest"
    unzip -qo "$f" -d "$dest"
    fix_values "$dest/res"
    if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
      gen_ids "$dest/res" "$dest/res/values/aapt1-ids.xml"
    fi
    touch "$dest/.unzipped"
  fi
  stamp=$STAMPS/$(echo "$rel" | tr '/' '_').stamp
  if [ ! -f "$stamp" ] || [ "$dest/.unzipped" -nt "$stamp" ]; then
    for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$CLASSES"
    done
    # a module-info.class would make surefire treat target/classes as a named module
    rm -f "$CLASSES/module-info.class"
    touch "$stamp"
  fi
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    if [ "$AAPT_TOOL" = aapt2 ]; then
      if [ ! -f "$dest/res.flat.zip" ] || [ "$dest/.unzipped" -nt "$dest/res.flat.zip" ]; then
        "$AAPT2" compile --dir "$dest/res" -o "$dest/res.flat.zip"
      fi
      lib_res+=(-R "$dest/res.flat.zip")
    else
      lib_res+=(-S "$dest/res")
    fi
  fi
  [ -d "$dest/assets" ] && [ -n "$(ls -A "$dest/assets")" ] && lib_assets+=(-A "$dest/assets")
  if [ -f "$dest/AndroidManifest.xml" ]; then
    pkg=$(manifest_package "$dest/AndroidManifest.xml")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done < "$OUT/aars"

# ---- 3. aapt ------------------------------------------------------------------------------------
APP_PACKAGE=$(manifest_package "$MANIFEST")
APP_R=$GEN/${APP_PACKAGE//.//}/R.java
inputs=("$MANIFEST" "$APP_RES" "$OUT/aars" "${BASH_SOURCE[0]}")
[ -d "$APP_ASSETS" ] && inputs+=("$APP_ASSETS")
if [ -f "$OUT/resources.ap_" ] && [ -f "$APP_R" ] && [ -f "$OUT/r-packages" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$OUT/resources.ap_" -print -quit)" ] &&
   [ "$(printf '%s\n' "$AAPT_TOOL${AAPT_EXTRA_PACKAGES:-0}" "${packages[@]}")" = "$(cat "$OUT/r-packages")" ]; then
  exit 0   # up to date
fi

rm -rf "$GEN"
mkdir -p "$GEN"
gen_ids "$APP_RES" "$OUT/ids-res/values/ids.xml"
app_assets=()
[ -d "$APP_ASSETS" ] && app_assets+=(-A "$APP_ASSETS")

extra=()
if [ "${AAPT_EXTRA_PACKAGES:-0}" = 1 ] && [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
if [ "$AAPT_TOOL" = aapt2 ]; then
  # every res set is an overlay (-R): a later one wins, so the app's comes last
  rm -f "$OUT/app-res.flat.zip"
  "$AAPT2" compile --dir "$APP_RES" -o "$OUT/app-res.flat.zip"
  aapt_args=(link --auto-add-overlay
    --manifest "$MANIFEST" -I "$FRAMEWORK_RES"
    "${lib_res[@]}" -R "$OUT/app-res.flat.zip"
    "${app_assets[@]}" "${lib_assets[@]}"
    --java "$GEN" --output-text-symbols "$OUT/R.txt" -o "$OUT/resources.ap_.tmp" "${extra[@]}")
else
  # the app's res first (the first -S wins), then its generated ids, then the AARs' res
  aapt_args=(package -f -m --auto-add-overlay
    -M "$MANIFEST" -I "$FRAMEWORK_RES"
    -S "$APP_RES" -S "$OUT/ids-res" "${lib_res[@]}"
    "${app_assets[@]}" "${lib_assets[@]}"
    -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_.tmp" "${extra[@]}")
fi
printf '%q ' "$tool" "${aapt_args[@]}" > "$OUT/aapt-command.txt"
if ! "$tool" "${aapt_args[@]}" > "$OUT/aapt.log" 2>&1; then
  cat "$OUT/aapt.log" >&2
  echo "aapt.sh: $AAPT_TOOL failed; the command is in $OUT/aapt-command.txt" >&2
  exit 1
fi
mv "$OUT/resources.ap_.tmp" "$OUT/resources.ap_"

# ---- 4. R classes of the other packages ---------------------------------------------------------
if [ "${AAPT_EXTRA_PACKAGES:-0}" = 1 ]; then
  printf '%s\n' "${AAPT_TOOL}1" "${packages[@]}" > "$OUT/r-packages"
  exit 0
fi
# aapt's nested classes are final; make them extendable (their fields stay static final constants)
sed -i -E 's/^( {2,4}public static) final class ([a-z]+) \{/\1 class \2 {/' "$APP_R"
types=$(sed -n -E 's/^ {2,4}public static class ([a-z]+) \{.*/\1/p' "$APP_R")
for pkg in "${packages[@]}"; do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  dir=$GEN/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "/* Generated by tools/aapt.sh: the same resources and ids as $APP_PACKAGE.R (fields are inherited). */"
    echo "package $pkg;"
    echo
    echo "public final class R {"
    echo "    private R() {}"
    for t in $types; do
      echo "    public static final class $t extends $APP_PACKAGE.R.$t { private $t() {} }"
    done
    echo "}"
  } > "$dir/R.java"
done
printf '%s\n' "${AAPT_TOOL}0" "${packages[@]}" > "$OUT/r-packages"
