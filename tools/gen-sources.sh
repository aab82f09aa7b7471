#!/usr/bin/env bash
# generate-sources: the compiled source tree (src/main/java less left-out.txt), the patched library resources,
# the merged manifest, aapt's resource apk and the R classes of every package.
set -euo pipefail
python3 tools/filter_sources.py
python3 tools/patch_res.py
python3 tools/merge_manifest.py
python3 tools/make_r.py
