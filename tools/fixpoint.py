#!/usr/bin/env python3
"""tools/fixpoint.py REPO [--reset | --try FILE...]
Finds the largest set of sources under REPO/src/main/java that compiles: starts from the
exclusion list in REPO/pom.xml (or from none with --reset, or with the given files taken out of
it with --try), compiles (mvn -o compile), adds every file that reports an error to the list,
and repeats until the build passes (the first round cleans target/, so no class
left from an earlier build makes a file look as if it compiled). Writes the list back into pom.xml and prints what changed."""
import re, sys, os, subprocess
repo = os.path.abspath(sys.argv[1]); pom = os.path.join(repo, 'pom.xml')
args = sys.argv[2:]
def read():
    s = open(pom).read()
    m = re.search(r'<!-- exclusions:begin[^>]*-->\n(.*?)\s*<!-- exclusions:end -->', s, re.S)
    return set(re.findall(r'<exclude name="([^"]+)"/>', m.group(1)))
def write(excl):
    s = open(pom).read()
    block = '\n'.join('                    <exclude name="%s"/>' % e for e in sorted(excl))
    s = re.sub(r'(<!-- exclusions:begin[^>]*-->\n).*?(\s*<!-- exclusions:end -->)',
               lambda m: m.group(1) + block + m.group(2), s, flags=re.S)
    open(pom, 'w').write(s)
start = read()
excl = set(start)
# files that no longer exist leave the list
excl = {e for e in excl if os.path.exists(os.path.join(repo, 'src/main/java', e))}
if args and args[0] == '--reset':
    excl = set()
elif args and args[0] == '--try':
    for f in args[1:]:
        f = f.split('src/main/java/')[-1]
        excl = {e for e in excl if not (e == f or e.startswith(f.rstrip('/') + '/'))}
rx = re.compile(r'\[ERROR\] (?:file://)?' + re.escape(repo) + r'/(?:target/src-main|src/main/java|stubs)/(\S+?\.(?:kt|java))[:\[]')
for rnd in range(1, 30):
    write(excl)
    log = '/tmp/fixpoint-%s-%d.log' % (os.path.basename(repo), rnd)
    os.makedirs(os.path.dirname(log), exist_ok=True)
    with open(log, 'w') as out:
        rc = subprocess.call(['mvn', '-B', '-o'] + (['clean'] if rnd == 1 else []) + ['compile'], cwd=repo, stdout=out, stderr=subprocess.STDOUT)
    text = open(log).read()
    if rc == 0:
        break
    bad = set(rx.findall(text))
    stubbad = {b for b in bad if os.path.exists(os.path.join(repo, 'stubs', b)) and not os.path.exists(os.path.join(repo, 'src/main/java', b))}
    if stubbad:
        print('errors in stubs/ (fix these, they are never excluded):', sorted(stubbad)); print('log:', log); sys.exit(1)
    if not bad:
        print('build fails with no file to exclude; see', log); sys.exit(1)
    print('round %d: %d files with errors' % (rnd, len(bad)), flush=True)
    excl |= bad
write(excl)
now_in = sorted(start - excl); now_out = sorted(excl - start)
print('build passes; excluded %d (was %d)' % (len(excl), len(start)))
print('newly in the build (%d):' % len(now_in)); [print('  +', f) for f in now_in]
print('newly out of the build (%d):' % len(now_out)); [print('  -', f) for f in now_out]
