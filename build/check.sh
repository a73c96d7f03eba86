#!/usr/bin/env bash
# Developer check: compiles the Java sources that the pom builds (src/main/java and stubs/, less the
# pom's <exclude> list) with javac into a private temporary folder, after a private aapt run, so
# that several checks may run at once. Needs one `mvn -q generate-sources` first (target/aar,
# target/cp.txt). Prints javac's errors; `build/check.sh PATTERN` keeps only those whose path
# matches PATTERN.
set -uo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
res=(-S src/main/res); pkgs=()
for d in target/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$tmp/r" "$tmp/out"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$tmp/r" \
  ${extra:+--extra-packages "$extra"} || exit 1
sed -n 's:.*<exclude>\(.*\)</exclude>.*:\1:p' pom.xml > "$tmp/ex"
{ (cd src/main/java && find . -name '*.java' | sed 's:^\./::' | grep -vxF -f "$tmp/ex" | sed 's:^:src/main/java/:')
  (cd stubs 2>/dev/null && find . -name '*.java' | sed 's:^\./::' | grep -vxF -f "$tmp/ex" | sed 's:^:stubs/:')
  find "$tmp/r" -name '*.java'; } > "$tmp/srcs"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$tmp/out" \
  -cp "target/classes:$(cat target/cp.txt)" @"$tmp/srcs" > "$tmp/log" 2>&1
rc=$?
if [ $# -gt 0 ]; then
  awk -v pat="$1" '/^[^ ].*\.java:[0-9]+: error:/ {keep = ($0 ~ pat)} keep' "$tmp/log"
else
  cat "$tmp/log"
fi
echo "javac exit $rc; errors: $(grep -c ': error:' "$tmp/log")"
