#!/usr/bin/env python3
# Copies a res/ tree into a form that Debian's aapt v1 (framework-res API 29) accepts.
# Args: framework-res.apk res-in res-out
import os, re, subprocess, sys, shutil
fw, src, dst = sys.argv[1:4]

cache = os.path.join(os.path.dirname(dst), 'framework-attrs.txt')
if not os.path.exists(cache):
    dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
    open(cache, 'w').write('\n'.join(sorted(set(re.findall(r'android:attr/(\w+)', dump)))))
fw_attrs = set(open(cache).read().split())

def known(name):
    return name in fw_attrs

macros, fractions = {}, set()
for d in os.listdir(src):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(src, d)):
            s = open(os.path.join(src, d, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2).strip()
            fractions.update(re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', s))

def fix_values(s):
    s = re.sub(r'<!--.*?-->', '', s, flags=re.S)
    s = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="fraction" name="\1">\2</item>', s)
    # styleables: drop android: attrs unknown to API 29, duplicates, and formats on android: attrs
    def styleable(m):
        seen = set(); out = []
        for a in re.finditer(r'<attr\b([^>]*?)(/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name in seen or (name.startswith('android:') and not known(name[8:])):
                continue
            seen.add(name)
            out.append('<attr name="%s"/>' % name if name.startswith('android:') else a.group(0))
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'
    s = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, s, flags=re.S)
    s = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if known(m.group(1)) else '', s)
    return s

def fix_xml(s):
    s = re.sub(r'"@id/', '"@+id/', s)
    s = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', s)
    return s

for d in sorted(os.listdir(src)):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:
        continue
    os.makedirs(os.path.join(dst, d), exist_ok=True)
    for f in os.listdir(os.path.join(src, d)):
        i, o = os.path.join(src, d, f), os.path.join(dst, d, f)
        if not f.endswith('.xml'):
            shutil.copyfile(i, o); continue
        s = open(i, encoding='utf-8').read()
        s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'@dimen/(\w+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), s)
        s = fix_values(s) if d.startswith('values') else fix_xml(s)
        open(o, 'w', encoding='utf-8').write(s)
