"""Runs Debian's aapt over the app's res/ and the patched library res, writing target/resources.ap_ and
com.selrizo.lorneto.R. Every other package's R (the app's own packages and each library's) extends its inner
classes, so all share one set of ids."""
import glob, os, re, shutil, subprocess, sys
T = 'target'
RDIR = T + '/generated-sources/r'
APP = 'com.selrizo.lorneto'
OWN = ['com.bm.sc.bebasbayar', 'com.lorneto.food', 'com.lorneto.ride', 'com.lorneto.courier', 'com.lorneto.shop',
       'com.lorneto.history', 'com.lorneto.survey', 'com.lorneto.twibbon', 'com.selrizo.content_creator',
       'com.selrizo.profile', 'com.selrizo.eatline', 'com.selrizo.eatline.share', 'com.selrizo.eatline_core',
       'com.selrizo.eatline_resto', 'com.selrizo.friend', 'com.selrizo.report', 'com.selrizo.eatfilepicker',
       'com.selrizo.audio_trimmer', 'com.selrizo.lorneto.core', 'com.bm.aci.chat', 'com.garralor.imageeditengine']
libs = sorted(glob.glob(T + '/aar-res/[0-9]*'))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', T + '/AndroidManifest.xml']
# aapt v1 knows no navigation type: graphs go in as xml resources (R.navigation is written from them below).
res = os.environ.get('APP_RES', 'src/main/res')
APP_RES = T + '/app-res'
shutil.rmtree(APP_RES, ignore_errors=True)
graphs = []
for root, _, files in os.walk(res):
    for f in files:
        kind = os.path.basename(root)
        if kind == 'navigation':
            graphs.append(f[:-4])
        dst = os.path.join(APP_RES, 'xml' if kind == 'navigation' else kind, f)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        src_f = os.path.join(root, f)
        if f.endswith('.xml') and '@navigation/' in open(src_f, encoding='utf-8').read():
            with open(dst, 'w', encoding='utf-8') as o:
                o.write(open(src_f, encoding='utf-8').read().replace('@navigation/', '@xml/'))
        else:
            os.link(src_f, dst)
if os.path.isdir(res):
    cmd += ['-S', APP_RES]
for d in libs:
    cmd += ['-S', d]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk']
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
os.makedirs(T + '/r-tmp', exist_ok=True)
cmd += ['-J', T + '/r-tmp', '-F', T + '/resources.ap_']
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
    sys.exit(r.returncode)
src = open(f'{T}/r-tmp/{APP.replace(".", "/")}/R.java', encoding='utf-8').read()
xml_ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', src.split('public static final class xml {')[-1].split('}')[0])) if graphs else {}
src = src.replace('public static final class ', 'public static class ')
src = src.rstrip()[:-1] + 'public static class navigation {' + ''.join(
    f'public static final int {g}={xml_ids[g]};' for g in sorted(graphs)) + '}}\n'
kinds = re.findall(r'public static class (\w+) \{', src)
# Some sources name R.id under other names (R.ViewIds.x, R.Id.x, ...): those are R.id too.
ALIASES = ['ViewIds', 'IdResources', 'Id', 'ResourceIds', 'id_2', 'IdRes2']
src = src.rstrip()[:-1] + ''.join(f'public static class {a} extends id {{}}' for a in ALIASES) + '}\n'
kinds += ALIASES
shutil.rmtree(RDIR, ignore_errors=True)
def write(pkg, text):
    d = f'{RDIR}/{pkg.replace(".", "/")}'
    os.makedirs(d, exist_ok=True)
    with open(d + '/R.java', 'w', encoding='utf-8') as o:
        o.write(text)
write(APP, src)
lib_pkgs = set()
for d in libs:
    lib_pkgs.add(os.path.basename(d).split('-', 1)[1])
for man in glob.glob(T + '/aar/**/AndroidManifest.xml', recursive=True):
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if m and os.path.exists(os.path.dirname(man) + '/R.txt'):
        lib_pkgs.add(m.group(1))
for pkg in sorted(set(OWN) | lib_pkgs):
    if pkg == APP:
        continue
    inner = ''.join(f'public static final class {k} extends {APP}.R.{k} {{}}' for k in kinds)
    write(pkg, f'package {pkg};\npublic final class R {{{inner}}}\n')
print(f'make_r: R for {len(set(OWN) | lib_pkgs)} packages')
