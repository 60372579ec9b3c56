#!/usr/bin/env python3
"""Regenerates src/main/res/values/public.xml: pins every resource defined under src/main/res whose
name the given mobile R (com/zennotec/dzfy/mobile/R.java) holds, to that R's value; and
src/main/res/values/ids.xml: declares every @+id the layouts use, since aapt checks public ids
before it reads the layouts.
Run from the repo root:  python3 .ci/pin.py"""
import os, re, glob
R = 'src/main/java/com/zennotec/dzfy/mobile/R.java'
RES = 'src/main/res'
vals = {}
cur = None
for line in open(R, encoding='utf-8'):
    m = re.search(r'public static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.search(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and cur and cur != 'styleable':
        vals[(cur, m.group(1))] = int(m.group(2), 0)
defined = set()
layout_ids = set()
for d in os.listdir(RES):
    path = os.path.join(RES, d)
    base = d.split('-')[0]
    if base == 'values':
        for f in glob.glob(path + '/*.xml'):
            if os.path.basename(f) in ('public.xml', 'ids.xml'): continue
            t = open(f, encoding='utf-8').read()
            for tag, name in re.findall(r'<(string-array|integer-array|array|string|color|dimen|style|bool|integer|drawable|attr|declare-styleable|plurals)\s[^>]*?name="([^"]+)"', t):
                typ = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
                if typ: defined.add((typ, name.replace('.', '_')))
            for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', t) + [(b, a) for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', t)]:
                defined.add((typ, name))
            for name in re.findall(r'@\+id/(\w+)', t): defined.add(('id', name))
    else:
        for f in glob.glob(path + '/*'):
            name = os.path.basename(f).split('.')[0]
            defined.add((base, name))
            if f.endswith('.xml'):
                for name in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                    defined.add(('id', name))
                    layout_ids.add(name)
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Pins each resource that the given R classes name to the value they give (.ci/pin.py). -->',
       '<resources>']
for typ, name in sorted(defined):
    v = vals.get((typ, name))
    if v is not None:
        out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, v))
out.append('</resources>')
open(os.path.join(RES, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
print('pinned', len(out) - 4, 'of', len(defined))
ids = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
ids += ['    <item type="id" name="%s"/>' % n for n in sorted(layout_ids)]
open(os.path.join(RES, 'values', 'ids.xml'), 'w').write('\n'.join(ids + ['</resources>']) + '\n')
