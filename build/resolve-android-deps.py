#!/usr/bin/env python3
"""Flatten the AndroidX/Google/Koin dependency closure for plain Maven.

Why: Gradle-published POMs are not Maven-safe: many AAR dependencies lack <type>aar</type>
(material, koin, compose), lock-step groups use exact ranges like [1.7.0] that Maven cannot
mediate, and KMP "root" artifacts (androidx.compose.ui:ui, androidx.annotation:annotation)
have no usable file, only a dependency on their -android / -jvm variant.

What: reads roots from build/android-deps.txt (g:a:v[:test]), downloads POMs with Maven itself
(batches of <type>pom</type> deps), walks compile+runtime deps of groups androidx.*, com.google.android.*,
io.insert-koin, picks the highest version of each g:a (Gradle semantics), drops KMP roots, and writes
one <dependency> per artifact (type aar|jar, exclusions *:*) between the markers in pom.xml.
Other groups (kotlin, kotlinx, guava, ...) are emitted as ordinary transitive Maven deps.
Run it only when android-deps.txt changes; the build itself never runs it.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
TRAVERSE = ('androidx.', 'com.google.android.', 'com.google.firebase', 'io.insert-koin', 'org.jetbrains.androidx.', 'org.jetbrains.compose.',
            'io.reactivex.', 'com.github.bumptech.', 'io.coil-kt', 'com.jakewharton.rxbinding', 'com.jakewharton.timber', 'app.cash.sqldelight', 'com.facebook.android', 'com.jsibbold', 'io.github.aakira')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = 0 if q.startswith(('alpha', 'beta', 'rc', 'dev')) else 1
            out.append((rank, 0, q))
    return out

def clean_version(v):
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)(,([^\])]*))?[\])]$', v)
    if m:
        return m.group(1).strip() or m.group(3).strip()
    return v

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

TRIED = set()
def fetch_poms(coords, ext='pom'):
    missing = [c for c in coords if not os.path.exists(pom_path(*c)[:-3] + ext) and (c, ext) not in TRIED]
    TRIED.update((c, ext) for c in missing)
    if not missing: return
    d = os.path.join(ROOT, 'target', 'pomfetch'); os.makedirs(d, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>pomfetch</artifactId><version>0</version><packaging>pom</packaging>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], check=False, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else ''

import json
def redirect(g, a, v):
    """KMP root -> its androidJvm (else jvm) runtime variant, via Gradle module metadata."""
    f = pom_path(g, a, v)[:-3] + 'module'
    if not os.path.exists(f): return None
    m = json.load(open(f))
    for plat in ('androidJvm', 'jvm'):
        for var in m.get('variants', []):
            at = var.get('attributes', {})
            if at.get('org.jetbrains.kotlin.platform.type') == plat and at.get('org.gradle.usage') == 'java-runtime':
                x = var.get('available-at')
                if x: return [(x['group'], x['module'], x['version'])]
                if not var.get('files'):  # no file of its own: stands for its dependencies
                    return [(d['group'], d['module'], clean_version(d.get('version', {}).get('requires') or d.get('version', {}).get('strictly', '')))
                            for d in var.get('dependencies', [])]
                return None
    return None

def constraints(g, a, v):
    ensure_pom(g, a, v)
    if not os.path.exists(pom_path(g, a, v)): return []
    root = ET.parse(pom_path(g, a, v)).getroot()
    dm = root.find(NS + 'dependencyManagement')
    out = []
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            if t(d, 'type') in ('', 'jar', 'aar') and t(d, 'scope') != 'import':
                out.append(((t(d, 'groupId'), t(d, 'artifactId')), clean_version(t(d, 'version'))))
    return out

def ensure_pom(g, a, v):
    if not os.path.exists(pom_path(g, a, v)):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def read_pom(g, a, v):
    ensure_pom(g, a, v)
    if not os.path.exists(pom_path(g, a, v)):
        print(f'not served: {g}:{a}:{v}', file=sys.stderr); return 'missing', []
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = t(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), clean_version(t(d, 'version')), t(d, 'type') or 'jar'))
    return packaging, deps

EXCLUDE = []  # g:a prefixes / -suffix patterns never emitted (declared by hand in pom.xml, or wrong platform)
def excluded(g, a):
    ga = g + ':' + a
    return any(ga.startswith(x) or (x.startswith('*') and ga.endswith(x[1:])) for x in EXCLUDE)

def main():
    roots = []
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        if line.startswith('!'): EXCLUDE.append(line[1:]); continue
        p = line.split(':')
        roots.append((p[0], p[1], p[2], 'test' if len(p) > 3 and p[3] == 'test' else 'compile'))
    best = {}  # (g,a) -> version
    cons = {}  # (g,a) -> highest version named by a POM's dependencyManagement (Gradle constraints)
    for g, a, v, _ in roots:
        best[(g, a)] = max([v, best.get((g, a), v)], key=vkey)
    while True:
        # walk the graph with the currently selected versions
        seen, info, scope_of, plain, redirected = set(), {}, {}, {}, set()
        frontier = [((g, a), s) for g, a, v, s in roots]
        changed = False
        while frontier:
            fetch_poms([(g, a, best[(g, a)]) for (g, a), s in frontier if (g, a) not in seen])
            fetch_poms([(g, a, best[(g, a)]) for (g, a), s in frontier if (g, a) not in seen], 'module')
            nxt = []
            for ga, s in frontier:
                rs = redirect(ga[0], ga[1], best[ga]) if ga not in seen else None
                if rs is not None and all((r[0], r[1]) != ga for r in rs):
                    redirected.add(ga)
                    seen.add(ga); info[ga] = ('redirect', [])
                    for r in rs:
                        rga = (r[0], r[1])
                        if not r[2]: continue
                        if not r[0].startswith(TRAVERSE):
                            if rga not in plain or vkey(r[2]) > vkey(plain[rga][0]): plain[rga] = (r[2], s)
                            continue
                        if rga not in best or vkey(r[2]) > vkey(best[rga]):
                            if rga in seen: changed = True
                            best[rga] = r[2]
                        nxt.append((rga, s))
                    continue
                if s == 'compile' or ga not in scope_of: scope_of[ga] = 'compile' if s == 'compile' else scope_of.get(ga, 'test')
                if ga in seen: continue
                seen.add(ga)
                packaging, deps = read_pom(ga[0], ga[1], best[ga])
                info[ga] = (packaging, deps)
                for cga, cv in constraints(ga[0], ga[1], best[ga]):
                    if cv and (cga not in cons or vkey(cv) > vkey(cons[cga])): cons[cga] = cv
                for dg, da, dv, dt in deps:
                    if not dv: continue
                    dga = (dg, da)
                    if not dg.startswith(TRAVERSE):
                        # ordinary Maven dependency; keep highest version, Maven resolves its subtree
                        if dga not in plain or vkey(dv) > vkey(plain[dga][0]): plain[dga] = (dv, s)
                        elif s == 'compile': plain[dga] = (plain[dga][0], 'compile')
                        continue
                    if dga not in best or vkey(dv) > vkey(best[dga]):
                        if dga in best and dga in seen: changed = True
                        best[dga] = dv
                    nxt.append((dga, s))
            frontier = nxt
        for ga in list(seen):
            if ga in cons and vkey(cons[ga]) > vkey(best[ga]):
                best[ga] = cons[ga]; changed = True
        if not changed: break
    # classify
    out = []
    for ga in sorted(seen):
        packaging, deps = info[ga]
        if packaging in ('redirect', 'missing'): continue
        g, a = ga
        v = best[ga]
        kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') and dv == v for dg, da, dv, _ in deps)
        if kmp_root: continue
        typ = 'aar' if packaging == 'aar' else 'jar'
        out.append((g, a, v, typ, scope_of.get(ga, 'compile'), True))
    for (g, a), (v, s) in sorted(plain.items()):
        out.append((g, a, v, 'jar', 'compile' if s == 'compile' else 'test', False))
    # POMs that name an AAR without saying so (packaging jar or absent)
    AAR = {('app.cash.sqldelight', 'android-driver'), ('com.android.installreferrer', 'installreferrer'),
           ('com.google.accompanist', 'accompanist-drawablepainter')}
    out = [(g, a, v, 'aar' if (g, a) in AAR else typ, scope, excl or (g, a) in AAR) for g, a, v, typ, scope, excl in out]
    lines = []
    out = [o for o in out if not excluded(o[0], o[1])]
    for g, a, v, typ, scope, excl in out:
        x = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        if (g, a) == ('app.cash.sqldelight', 'android-driver'): x += '<classifier>release</classifier>'  # only -release.aar is published
        if typ != 'jar': x += f'<type>{typ}</type>'
        if scope != 'compile': x += f'<scope>{scope}</scope>'
        if excl: x += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        lines.append('    ' + x + '</dependency>')
    pom = os.path.join(ROOT, 'pom.xml')
    text = open(pom).read()
    begin, end = '<!-- BEGIN generated by build/resolve-android-deps.py -->', '<!-- END generated -->'
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + '\n' + '\n'.join(lines) + '\n    ' + text[j:]
    open(pom, 'w').write(text)
    print(f'{len(out)} dependencies written ({sum(1 for o in out if o[3]=="aar")} aar)', file=sys.stderr)

main()
