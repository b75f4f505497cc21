#!/usr/bin/env python3
"""Unpacks the AARs that Maven fetched: their classes go into target/classes, their res/ into the
aapt link that makes R for the app and each library, and the resource package Robolectric reads.
Debian's aapt knows Android 10's resources only, so newer forms in the libraries' res are rewritten
(<id> tags, <macro>s expanded) and attributes that Android 10 lacks are dropped."""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FW = '/usr/share/android-framework-res/framework-res.apk'
NEWER = r'android:(lStar|\w*[sS]plash\w*)'

for d in (T + '/aar', T + '/generated-sources/r'):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(T + '/classes', exist_ok=True)
os.makedirs(T + '/generated-sources/r', exist_ok=True)
res_dirs, packages, macros, services = [], [], {}, {}
for aar in sorted(glob.glob(T + '/aars/*.aar')):
    d = T + '/aar/' + os.path.basename(aar)[:-4]
    zipfile.ZipFile(aar).extractall(d)
    for jar in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar'):
        with zipfile.ZipFile(jar) as z:
            z.extractall(T + '/classes', [n for n in z.namelist() if not n.startswith('META-INF/')])
            for n in z.namelist():
                if n.startswith('META-INF/services/') and not n.endswith('/'):
                    services[n] = services.get(n, b'') + z.read(n) + b'\n'
    if os.path.isdir(d + '/res') and os.listdir(d + '/res'):
        res_dirs.append(d + '/res')
        packages.append(re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1))
        for f in glob.glob(d + '/res/values*/*.xml'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
                macros[name] = value

for n, text in services.items():
    os.makedirs(os.path.dirname(T + '/classes/' + n), exist_ok=True)
    open(T + '/classes/' + n, 'wb').write(text)

def fix_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and '/>' in line:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

for r in res_dirs:
    for q in glob.glob(r + '/*-v3[0-9]*'):
        shutil.rmtree(q)
    for f in glob.glob(r + '/*/*.xml'):
        text = open(f).read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]+" name="(android:\w+)"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        for _ in range(3):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix_styleable, new, flags=re.S)
        new = '\n'.join(l for l in new.split('\n') if not re.search(NEWER, l))
        if new != text:
            open(f, 'w').write(new)

subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-S', 'src/main/res'] + [a for r in res_dirs for a in ('-S', r)] +
               ['-I', FW, '-J', T + '/generated-sources/r', '--extra-packages', ':'.join(packages),
                '-F', T + '/app.ap_'], check=True)
# Library code reads android:lStar, which was dropped above: its R field takes the index of the
# libraries' own lStar attribute in the same styleable.
for f in glob.glob(T + '/generated-sources/r/**/R.java', recursive=True):
    text = open(f).read()
    new = re.sub(r'public static final int (\w+)_lStar = (\d+);', lambda m: m.group(0) + (
        '' if m.group(1) + '_android_lStar' in text else
        ' public static final int %s_android_lStar = %s;' % (m.group(1), m.group(2))), text)
    if new != text:
        open(f, 'w').write(new)
os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
with open(T + '/test-classes/com/android/tools/test_config.properties', 'w') as p:
    p.write('android_merged_manifest=%s/src/main/AndroidManifest.xml\n' % os.getcwd())
    p.write('android_resource_apk=%s/%s/app.ap_\n' % (os.getcwd(), T))
    p.write('android_custom_package=com.taldanex.emulator\n')
