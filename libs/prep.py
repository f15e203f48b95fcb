import glob, os, re, shutil, subprocess, zipfile
LIBS = os.path.dirname(os.path.abspath(__file__)); MAIN = os.path.dirname(LIBS) + '/src/main'; TARGET = LIBS + '/target'
AAR, RES, GEN = TARGET + '/aar', TARGET + '/res', TARGET + '/gen'
for d in (AAR, RES, GEN): shutil.rmtree(d, True)
libs = []
for f in sorted(glob.glob(TARGET + '/aars/*.aar')):
    d = AAR + '/' + os.path.basename(f)[:-4]; zipfile.ZipFile(f).extractall(d); libs.append(d)
seen = set()
with zipfile.ZipFile(AAR + '/classes.jar', 'w') as out:
    for j in [j for d in libs for j in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar') if os.path.exists(j)]:
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n not in seen: seen.add(n); out.writestr(n, z.read(n))
read = lambda f: open(f, encoding='utf-8').read()
mac = dict(m for d in libs for f in glob.glob(d + '/res/values*/*.xml')
           for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(f)))

def dedup(m):
    seen = set()
    def one(a):
        if a.group(1) in seen: return ''
        seen.add(a.group(1)); return a.group(0)
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*/>', one, m.group(0))

def fix(s, layout):
    s = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', s)
    while '@macro/' in s: s = re.sub(r'@macro/([\w.]+)', lambda m: mac[m.group(1)], s)
    s = re.sub(r'<id (name="[^"]*")\s*/>', r'<item type="id" \1/>', s)
    s = re.sub(r'<attr\b[^>]*?name="(android:[^"]+)"[^>]*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, s, flags=re.S)
    s = re.sub(r'<dimen (name="[^"]*")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', s)
    return s.replace('"@id/', '"@+id/') if layout else s

res, pkgs = [], []
for d in libs:
    n = os.path.basename(d)
    if os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt'):
        pkgs.append(re.search(r'package="([^"]+)"', read(d + '/AndroidManifest.xml')).group(1))
    for q in glob.glob(d + '/res/*/'):
        q = q.rstrip('/'); qn = os.path.basename(q); v = re.search(r'-v(\d+)', qn)
        if v and int(v.group(1)) >= 31: continue
        o = RES + '/' + n + '/' + qn; os.makedirs(o, exist_ok=True)
        for f in glob.glob(q + '/*'):
            if f.endswith('.xml'): open(o + '/' + os.path.basename(f), 'w', encoding='utf-8').write(fix(read(f), qn.startswith('layout')))
            else: shutil.copy(f, o)
    if os.path.isdir(RES + '/' + n): res.append(RES + '/' + n)
man, assets = MAIN + '/AndroidManifest.xml', MAIN + '/assets'
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', man, '-I', '/usr/share/android-framework-res/framework-res.apk',
       '-F', TARGET + '/res.ap_', '-J', GEN, '--min-sdk-version', '24', '--target-sdk-version', '35', '--extra-packages', ':'.join(pkgs)]
for r in [MAIN + '/res'] + res:
    if os.path.isdir(r): cmd += ['-S', r]
props = {'android_resource_apk': TARGET + '/res.ap_', 'android_merged_manifest': man,
         'android_custom_package': re.search(r'package="([^"]+)"', read(man)).group(1)}
if os.path.isdir(assets): cmd += ['-A', assets]; props['android_merged_assets'] = assets
os.makedirs(GEN); subprocess.run(cmd, check=True)
os.makedirs(TARGET + '/testres/com/android/tools', exist_ok=True)
open(TARGET + '/testres/com/android/tools/test_config.properties', 'w').write(''.join(f'{k}={v}\n' for k, v in props.items()))
