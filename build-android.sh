#!/usr/bin/env bash
# Unpacks every AAR that Maven copied into target/aar and puts its classes into target/classes; then
# makes R.java for the app and for every AAR with Debian's aapt, the resource package target/app.ap_
# and the test_config.properties through which Robolectric reads it.
# Arguments: project dir, AAR dir, R output dir, target dir, framework-res.apk.
set -euo pipefail
base=$(cd "$1" && pwd); aars=$(cd "$2" && pwd); rdir=$3; target=$(cd "$4" && pwd); framework=$5
mkdir -p "$target/classes"
for f in "$aars"/*.aar; do
    d="${f%.aar}"
    [ "$d/AndroidManifest.xml" -nt "$f" ] && continue
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF)
    done
    # Debian's aapt is the old one: it wants <item type="id"> for <id>, and an attribute only once
    # in a styleable, with no format given again for the platform's own, and knows no android:lStar
    # (API 31).
    [ -d "$d/res" ] && python3 - "$d/res" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    text = f.read_text(encoding="utf-8")
    new = re.sub(r"<id name=", '<item type="id" name=', text)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*(?:/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = new.replace('<attr name="android:lStar"/>', "")
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        f.write_text(new, encoding="utf-8")
PY
    touch "$d/AndroidManifest.xml"
done
# These two keep the R.java with fixed ids that the sources hold.
skip=" androidx.cardview com.amap.api.map3d com.car.chargingpile "
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
    fi
    case "$skip" in *" $pkg "*) continue;; esac
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$rdir" && mkdir -p "$rdir"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$rdir" -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" -I "$framework" -F "$target/app.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.car.chargingpile
PROPS
