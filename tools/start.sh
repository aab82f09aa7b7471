#!/usr/bin/env bash
# Starts the app under Robolectric, with the API server stand-in (stubs/api-server) on 127.0.0.1:18080: the
# manifest's AppApplication and launcher SplashAppActivity, its hand-over to MainActivity, then prints the texts
# the screen shows and writes a PNG of it (target/start-screen.png). Builds first if needed.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dkotlin.compiler.daemon=false -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlorneto.start.png="$PWD/target/start-screen.png" "$@"
