"""Copies each AAR's res/ to target/aar-res/NN-<package>/ and rewrites what Debian's aapt (v1) refuses:
<id> tags, <macro>s, android attrs with formats in styleables, forward @+id refs, % dimens, android:lStar,
API 31 system colours, and inline <aapt:attr> resources."""
import glob, os, re, shutil
from xml.dom import minidom
T = 'target'
OUT = T + '/aar-res'
stamp = OUT + '/.stamp'
libs = []
for man in sorted(glob.glob(T + '/aar/**/AndroidManifest.xml', recursive=True)):
    d = os.path.dirname(man)
    if os.path.isdir(d + '/res') and os.listdir(d + '/res'):
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        libs.append((pkg, d))
first = ['com.google.android.material', 'androidx.appcompat', 'androidx.appcompat.resources']
last = ['androidx.core', 'androidx.lifecycle', 'androidx.savedstate', 'androidx.annotation']
def rank(item):
    pkg = item[0]
    if pkg in first: return (0, first.index(pkg))
    if any(pkg.startswith(p) for p in last): return (2, pkg)
    return (1, pkg)
libs.sort(key=rank)
key = '\n'.join(d for _, d in libs)
if os.path.exists(stamp) and open(stamp).read() == key:
    raise SystemExit(0)
shutil.rmtree(OUT, ignore_errors=True)
dirs = []
for i, (pkg, d) in enumerate(libs):
    dst = f'{OUT}/{i:02d}-{pkg}'
    shutil.copytree(d + '/res', dst)
    dirs.append((pkg, dst))
files = [f for _, d in dirs for f in glob.glob(d + '/**/*.xml', recursive=True)]
macros = {}
for f in files:
    if '/values' in f:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[n] = v.strip()
def resolve(v, depth=0):
    m = re.fullmatch(r'@macro/(\S+)', v)
    return resolve(macros[m.group(1)], depth + 1) if m and depth < 10 else v
macros = {k: resolve(v) for k, v in macros.items()}
def fix_styleable(m):
    body, seen = m.group(2), set()
    def one(a):
        name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
        if name.startswith('android:'):
            if name in seen: return ''
            seen.add(name)
            return f'<attr name="{name}"/>'
        return a.group(0)
    body = re.sub(r'<attr\b([^>]*?)/>', one, body)
    body = body.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    return m.group(1) + body + m.group(3)
inline_n = [0]
def extract_inline(f):
    doc = minidom.parse(f)
    res_dir = os.path.dirname(os.path.dirname(f))
    base = os.path.splitext(os.path.basename(f))[0]
    while True:
        nodes = [n for n in doc.getElementsByTagName('aapt:attr') if not n.getElementsByTagName('aapt:attr')]
        if not nodes: break
        n = nodes[0]
        attr = n.getAttribute('name')
        child = [c for c in n.childNodes if c.nodeType == c.ELEMENT_NODE][0]
        kind = 'animator' if 'animation' in attr.lower() else ('color' if 'color' in attr.lower() else 'drawable')
        inline_n[0] += 1
        name = f'{base}__inline{inline_n[0]}'
        sub = minidom.Document()
        c = child.cloneNode(True)
        sub.appendChild(c)
        c.setAttribute('xmlns:android', 'http://schemas.android.com/apk/res/android')
        if 'xmlns:aapt' not in c.attributes.keys() and 'aapt:' in c.toxml():
            c.setAttribute('xmlns:aapt', 'http://schemas.android.com/aapt')
        os.makedirs(f'{res_dir}/{kind}', exist_ok=True)
        with open(f'{res_dir}/{kind}/{name}.xml', 'w', encoding='utf-8') as o:
            o.write(sub.toxml())
        parent = n.parentNode
        parent.removeChild(n)
        parent.setAttribute(attr, f'@{kind}/{name}')
    with open(f, 'w', encoding='utf-8') as o:
        o.write(doc.toxml())
for f in list(files):
    t = open(f, encoding='utf-8').read()
    o = t
    if '/values' in f:
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, t, flags=re.S)
        t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    t = re.sub(r'@android:color/system_[\w]+', '#FF808080', t)
    if t != o:
        with open(f, 'w', encoding='utf-8') as w:
            w.write(t)
    if '<aapt:attr' in t:
        extract_inline(f)
for pkg, d in dirs:
    ids = set()
    for f in glob.glob(d + '/**/*.xml', recursive=True):
        ids.update(re.findall(r'@\+id/([\w.]+)', open(f, encoding='utf-8').read()))
    os.makedirs(d + '/values', exist_ok=True)
    with open(d + '/values/aapt1_ids.xml', 'w') as o:
        o.write('<resources>' + ''.join(f'<item type="id" name="{i}"/>' for i in sorted(ids)) + '</resources>\n')
with open(dirs[0][1] + '/values/aapt1_compat_attrs.xml', 'w') as o:
    o.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
with open(stamp, 'w') as o:
    o.write(key)
print(f'patch_res: {len(dirs)} library res folders')
