#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar-files: resources to target/aar/, classes onto target/classes
# (the first entry of every class path), so kotlinc, javac and surefire all see them.
set -euo pipefail
T=target
stamp=$T/aar/.stamp
mkdir -p $T/aar $T/classes
list=$(cd $T/aar-files && find . -name '*.aar' | sort)
if [ -f $stamp ] && [ "$(cat $stamp)" = "$list" ]; then exit 0; fi
for f in $list; do
  d=$T/aar/${f%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$T/aar-files/$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || { r=$?; [ $r -eq 1 ] || [ $r -eq 11 ]; }
  done
done
# eu.davidea:flexible-adapter 5.1.0 is served as Java 21 class files of Java 7 code: mark them Java 17, which
# javac 17 and the test JVM read.
python3 - <<'PY'
import os
for root, _, files in os.walk('target/classes/eu/davidea'):
    for f in files:
        if f.endswith('.class'):
            with open(os.path.join(root, f), 'r+b') as c:
                c.seek(6)
                if int.from_bytes(c.read(2), 'big') > 61:
                    c.seek(6)
                    c.write((61).to_bytes(2, 'big'))
PY
echo "$list" > $stamp
