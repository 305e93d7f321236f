#!/usr/bin/env python3
# Writes each library's R class: the symbols of that AAR's R.txt, with the values of the app's R.txt.
# Args: app-R.txt unpacked-aar-dir aar-copies-dir out-dir app-sources
import os, re, sys
app_txt, aar_dir, aars, out, src = sys.argv[1:6]

def read(path):
    d = {}
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            d[(p[1], p[2])] = (p[0], p[3].strip())
    return d

app = read(app_txt)
packages = {}
for f in sorted(os.listdir(aars)):
    d = os.path.join(aar_dir, f[:-4])
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg == 'com.ixvoza' or os.path.exists(os.path.join(src, *pkg.split('.'), 'R.java')):
        continue
    packages.setdefault(pkg, set()).update(read(rtxt).keys())

for pkg, keys in packages.items():
    by_type = {}
    for (t, name) in sorted(keys):
        v = app.get((t, name))
        if v is None and t == 'styleable' and '_android_' in name:
            v = app.get((t, name.replace('_android_', '_')))  # attrs that framework-res (API 29) lacks
        if v is not None:
            by_type.setdefault(t, []).append((name, v))
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for t, items in sorted(by_type.items()):
        lines.append('  public static final class %s {' % t)
        for name, (jt, val) in items:
            lines.append('    public static %s %s = %s;' % (jt, name, val))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')
