#!/usr/bin/env bash
# Unzips classes.jar (and libs/*.jar) of every AAR in $1 into the class folder $2.
set -euo pipefail
aars=$1 out=$2
mkdir -p "$out" "$out/../aar-jars"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$out/../aar-jars/$name"
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x "META-INF/*" -d "$out" || [ $? -eq 11 ]; fi
    # Kotlin finds top-level functions (androidx.core.content.edit, ...) through META-INF/*.kotlin_module.
    if [ -f "$jar" ]; then unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; fi
  done
done
