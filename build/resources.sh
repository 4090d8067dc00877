#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs onto the class paths, makes the two content
# databases from src/main/db and links the resources with Debian's aapt into R and target/crpc.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/assets
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r $t/assets

res=() packages=()
unpack() { # $1: folder of AARs, $2: where their classes go
  for a in $t/$1/*.aar; do
    [ -f "$a" ] || continue
    [ "$1" = aar-test ] && [ -f "$t/aar/$(basename "$a")" ] && continue
    d=$t/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ "$1" = aar ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt v1 reads neither <id name=""/>, a format on an android: attr, nor "@id/" of a new id.
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr[^>]*?) format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr[^>]*name="android:[^"]*"[^>]*?) format="[^"]*"/$1/g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
      res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack aar $t/classes
unpack aar-test $t/test-classes

for db in crpc crpc_hindi; do
  sqlite3 $t/assets/$db ".read src/main/db/schema.sql" ".read src/main/db/$db.sql"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A $t/assets \
  -J $t/generated-sources/r -F $t/crpc.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
