#!/usr/bin/env bash
# Compiles some sources against what the last `mvn compile` built, without touching target/:
#   tools/kcheck.sh OUTDIR PATH...   (PATH: .kt/.java files or folders)
# Kotlin first (it also reads the Java files given), then javac on the Java files. Errors go to stdout.
# Needs one earlier `mvn compile` (target/classes, target/classpath.txt, target/generated-sources/r).
set -uo pipefail
out=$1; shift
M=~/.m2/repository
K=2.2.21
kc=$M/org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
root=$(cd "$(dirname "$0")/.." && pwd)
cp=$root/target/classes:$(cat "$root/target/classpath.txt")
mkdir -p "$out"
javas=$(find "$@" -name '*.java' 2>/dev/null)
java -Xmx4g -Xss8m -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:ignore -opt-in=org.koin.core.annotation.KoinInternalApi -no-stdlib -no-reflect -jvm-target 17 \
  -Xplugin=$M/org/jetbrains/kotlin/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar \
  -cp "$cp" -d "$out" "$@" $javas "$root/target/generated-sources/r"
kr=$?
if [ -n "$javas" ]; then
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$out" -cp "$out:$cp" -sourcepath "$root/target/generated-sources/r" $javas 2>&1 | grep -v '^Note:'
fi
exit $kr
