"""Recomputes left-out.txt: compiles (mvn -o compile), leaves out each source with errors and every source that uses
one of its declarations (by import or same package), and repeats until the build is green. Slow (a full compile per
round); run it on a tree that nobody edits meanwhile. Starts from the sources listed in the file given, if any."""
import collections, os, re, subprocess, sys
SRC = 'src/main/java'
HEAD = ('# Sources that the build leaves out for now (read by tools/filter_sources.py): folders end in /, the rest are\n'
        '# globs of paths under src/main/java. Each later issue takes its files off; the list only shrinks.\n')
files, text = [], {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            r = os.path.relpath(os.path.join(root, f), SRC)
            files.append(r)
            text[r] = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
pkg, decl = {}, {}
for r, t in text.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg[r] = m.group(1) if m else ''
    names = set(re.findall(r'^(?:[\w@()\s]*?\s)?(?:class|interface|object|enum class|enum|typealias|annotation class)\s+(\w+)', t, re.M))
    names |= set(re.findall(r'^(?:(?:public|internal|private|inline|suspend|operator|infix)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(', t, re.M))
    names |= set(re.findall(r'^(?:(?:public|internal|private|const)\s+)*va[lr]\s+(?:[\w.<>?]+\.)?(\w+)', t, re.M))
    decl[r] = names
index, by_pkg, users = collections.defaultdict(set), collections.defaultdict(list), collections.defaultdict(set)
for r in files:
    by_pkg[pkg[r]].append(r)
    for n in decl[r]:
        index[(pkg[r], n)].add(r)
for r in files:
    tokens = set(re.findall(r'\b[A-Za-z_]\w*\b', text[r]))
    for imp in re.findall(r'^import\s+([\w.]+)', text[r], re.M):
        p, _, n = imp.rpartition('.')
        for d in index.get((p, n), ()):
            users[d].add(r)
    for d in by_pkg[pkg[r]]:
        if d != r and decl[d] & tokens:
            users[d].add(r)
def closure(bad):
    out, todo = set(bad), list(bad)
    while todo:
        for y in users[todo.pop()]:
            if y not in out:
                out.add(y)
                todo.append(y)
    return out
left = set(l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')) if len(sys.argv) > 1 else set()
while True:
    with open('left-out.txt', 'w') as o:
        o.write(HEAD + ''.join(x + '\n' for x in sorted(left)))
    r = subprocess.run(['mvn', '-B', '-o', 'compile', '-Dkotlin.compiler.daemon=false'], capture_output=True, text=True)
    bad = set(re.findall(r'^\[ERROR\] (?:file://)?' + re.escape(os.getcwd()) + r'/target/src-main/(\S+?\.(?:kt|java))[:\[]',
                         r.stdout, re.M))
    print(f'left out {len(left)}, failing {len(bad)}, rc {r.returncode}', flush=True)
    if r.returncode == 0 or not bad:
        sys.exit(r.returncode)
    left |= closure(bad)
