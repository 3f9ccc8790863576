#!/usr/bin/env bash
# Runs at generate-sources from the project root, with the manifest's package as $1.
# 1. target/src: src/main/java as links, less the files that build/left-out.txt names.
# 2. The resources: every AAR's res/ unpacked and adjusted for Debian's aapt 10 (API 29), aapt packages
#    them with src/main/res into target/resources.ap_ and R; each library gets an R with its own symbols.
set -euo pipefail
pkg=$1
root=$(pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

# ---- 1. sources ------------------------------------------------------------------------------------
rm -rf "$t/src"; mkdir -p "$t"
cp -rs "$root/src/main/java" "$t/src"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' build/left-out.txt | awk '{print $1}' | while read -r f; do
  rm -f "$t/src/${f#src/main/java/}"
done

# ---- 2. resources ----------------------------------------------------------------------------------
aars=$t/libs/aars
work=$t/aar
stamp=$work/.done
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$work"; mkdir -p "$work"
  aapt dump resources "$framework" | sed -nE 's/^ +resource 0x[0-9a-f]+ android:attr\/(\w+):.*/\1/p' | sort -u > "$work/framework-attrs.txt"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    d=$work/$name
    mkdir -p "$d"
    unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] || continue
    # Folders for API levels above 29 use what aapt 10 and framework-res 29 don't know.
    find "$d/res" -maxdepth 1 -type d | while read -r dir; do
      if [[ $(basename "$dir") =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then rm -rf "$dir"; fi
    done
    # aapt2-only syntax: <id/>, format= on android: attrs, fraction dimens.
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
    # aapt2 macros: inline each @macro/name, then drop the definitions.
    files=$(grep -rl -e '@macro/' -e '<macro ' "$d/res" || true)
    [ -z "$files" ] || perl -0777 -i -e '
      BEGIN { local $/ = "\n"; our %m;
        for my $f (@ARGV) { local $/; open my $h, "<", $f or next; my $s = <$h>;
          while ($s =~ m{<macro name="([^"]+)">(.*?)</macro>}gs) { $m{$1} = $2 } } }
      our %m;
      while (<>) { for my $pass (1..5) { s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
        s{\s*<macro name="[^"]+">.*?</macro>}{}gs; print }' $files
    # android: attributes that API 29 lacks.
    files=$(grep -rl 'android:' "$d/res" || true)
    [ -z "$files" ] || perl -0777 -i -e '
      BEGIN { local $/ = "\n"; our %k; open my $h, "<", "'"$work"'/framework-attrs.txt"; while (<$h>) { chomp; $k{$_} = 1 } }
      our %k;
      while (<>) {
        s{<attr name="android:(\w+)"\s*/>}{ $k{$1} ? $& : "<attr name=\"android_$1\"/>" }ge;
        s{\s*<item name="android:(\w+)">[^<]*</item>}{ $k{$1} ? $& : "" }ge;
        s{\s+android:(\w+)="[^"]*"}{ ($k{$1} || $1 =~ /^(id|layout_\w+)$/) ? $& : "" }ge;
        print }' $files
    grep -rhoE '<attr name="android_\w+"/>' "$d/res" | sed -E 's/.*"android_(\w+)".*/\1/' >> "$work/unknown-attrs.txt" || true
    # Ids that R.txt names and no values file declares (forward @id references in layouts).
    if [ -f "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      declared=$(cat "$d"/res/values*/*.xml 2>/dev/null | grep -oE 'type="id" name="[^"]+"|name="[^"]+" type="id"' | grep -oE 'name="[^"]+"' | cut -d'"' -f2 | sort -u || true)
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        awk '$1=="int" && $2=="id" {print $3}' "$d/R.txt" | sort -u | comm -23 - <(echo "$declared") | sed 's#.*#  <item type="id" name="&"/>#'
        echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
  done
  mkdir -p "$work/extra/res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    sort -u "$work/unknown-attrs.txt" 2>/dev/null | sed 's#.*#  <attr name="android_&" format="reference|string"/>#'
    echo '</resources>'; } > "$work/extra/res/values/aapt1-attrs.xml"
  touch "$stamp"
fi

gen=$t/generated-sources/r
rm -rf "$gen" "$t/r-txt"; mkdir -p "$gen" "$t/r-txt"
args=(-S "$root/src/main/res" -S "$work/extra/res")
libs=()
for d in "$work"/*/; do
  [ -d "$d/res" ] || continue
  [ "$(basename "$d")" = extra ] && continue
  args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
done
assets=$root/src/main/assets
[ -d "$assets" ] || { assets=$t/no-assets; mkdir -p "$assets"; }
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -A "$assets" \
  --output-text-symbols "$t/r-txt" -J "$gen" -F "$t/resources.ap_"

# Each library's R: only the symbols of its own R.txt, with the app's final values.
for d in "${libs[@]}"; do
  lp=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lp" ] && [ "$lp" != "$pkg" ] && echo "$lp $d/R.txt"
done | sort | awk -v app="$t/r-txt/R.txt" -v gen="$gen" '
  BEGIN { while ((getline l < app) > 0) { split(l, f, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[f[2] " " f[3]] = v } }
  { files[$1] = files[$1] " " $2 }
  END {
    for (p in files) {
      n = split(files[p], fl, " "); delete seen; delete body
      for (i = 1; i <= n; i++) while ((getline l < fl[i]) > 0) {
        split(l, f, " "); key = f[2] " " f[3]; if (key in seen) continue; seen[key] = 1
        v = (key in val) ? val[key] : (f[1] == "int" ? "0" : "{ }")
        body[f[2]] = body[f[2]] "    public static " f[1] " " f[3] " = " v ";\n"
      }
      dir = gen "/" p; gsub(/\./, "/", dir); system("mkdir -p " dir)
      out = dir "/R.java"
      printf "package %s;\n\npublic final class R {\n", p > out
      for (ty in body) printf "  public static final class %s {\n%s  }\n", ty, body[ty] > out
      printf "}\n" > out; close(out)
    }
  }'

# Robolectric reads the packaged resources in its default (binary) mode.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$assets
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
