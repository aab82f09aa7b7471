"""Copies src/main/java to target/src-main, leaving out what left-out.txt lists, and every stubs/<library>/ folder
into one tree, target/src-stubs.
Each line of left-out.txt is a path under src/main/java: a folder (ending in /) or a glob (fnmatch) of files;
# starts a comment."""
import fnmatch, os, shutil
SRC, OUT = 'src/main/java', 'target/src-main'
pats = []
for line in open('left-out.txt'):
    line = line.split('#', 1)[0].strip()
    if line:
        pats.append(line)
dirs = tuple(p for p in pats if p.endswith('/'))
globs = [p for p in pats if not p.endswith('/')]
shutil.rmtree(OUT, ignore_errors=True)
kept = 0
for root, _, files in os.walk(SRC):
    rel_root = os.path.relpath(root, SRC)
    for f in files:
        rel = f if rel_root == '.' else rel_root + '/' + f
        if rel.startswith(dirs) or any(fnmatch.fnmatchcase(rel, g) for g in globs):
            continue
        dst = os.path.join(OUT, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.link(os.path.join(root, f), dst)
        kept += 1
STUBS = 'target/src-stubs'
shutil.rmtree(STUBS, ignore_errors=True)
for lib in sorted(os.listdir('stubs')) if os.path.isdir('stubs') else []:
    for root, _, files in os.walk(os.path.join('stubs', lib)):
        for f in files:
            dst = os.path.join(STUBS, os.path.relpath(os.path.join(root, f), os.path.join('stubs', lib)))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(os.path.join(root, f), dst)
print(f'filter_sources: {kept} sources in the build')
