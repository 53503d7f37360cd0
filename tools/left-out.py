#!/usr/bin/env python3
"""Writes the README section that names every file of the first commit left out of the build, and why.

Usage: python3 tools/left-out.py            (rewrites the section between the markers in README.md)
A file is left out when no sources/*.list names it (tools/select-sources.py reads the same lists).
First-commit files deleted since (merged into another file) are named from sources/merged-into.txt;
a line there whose file keeps its name is a move (to the folder its package names): the file is then
taken at its new path.
The reason is the first matching pattern in sources/left-out-reasons.txt (`glob<TAB>reason`, fnmatch,
where a pattern ending in / matches the folder and all below it);
otherwise it is a part not yet brought in, by shared/survey-style part of its folder.
"""
import fnmatch, os, subprocess, sys
from collections import defaultdict

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src", "main", "java")
sys.path.insert(0, os.path.join(root, "tools"))


def listed():
    chosen = set()
    for name in sorted(os.listdir(os.path.join(root, "sources"))):
        if not name.endswith(".list"):
            continue
        take, drop = set(), set()
        for line in open(os.path.join(root, "sources", name), encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            neg = line.startswith("-")
            rel = line[1:].strip().rstrip("/") if neg else line.rstrip("/")
            full = os.path.join(src, rel)
            files = {rel} if os.path.isfile(full) else {
                os.path.relpath(os.path.join(d, f), src)
                for d, _, fs in os.walk(full) for f in fs if f.endswith((".kt", ".java"))}
            (drop if neg else take).update(files)
        chosen |= take - drop
    return chosen


first = subprocess.run(["git", "-C", root, "ls-tree", "-r", "--name-only", "8c59c61", "src/main/java"],
                       capture_output=True, text=True, check=True).stdout.split()
first = [p[len("src/main/java/"):] for p in first]
mf = os.path.join(root, "sources", "merged-into.txt")
merged = [l.rstrip("\n").split("\t", 1) for l in open(mf, encoding="utf-8") if l.strip() and not l.startswith("#")] if os.path.exists(mf) else []
moved = [(g, i) for g, i in merged if os.path.basename(g) == os.path.basename(i)]
merged = [(g, i) for g, i in merged if (g, i) not in moved]
first = [dict(moved).get(p, p) for p in first]
reasons = []
rf = os.path.join(root, "sources", "left-out-reasons.txt")
if os.path.exists(rf):
    for line in open(rf, encoding="utf-8"):
        if line.strip() and not line.startswith("#"):
            p, r = line.rstrip("\n").split("\t", 1)
            reasons.append((p, r))
inb = listed()
groups = defaultdict(list)
for p in first:
    if p in inb or not os.path.exists(os.path.join(src, p)):
        continue
    why = next((r for pat, r in reasons if (p.startswith(pat) if pat.endswith("/") else fnmatch.fnmatch(p, pat))), "not yet brought into the build: its part is still to come in (see the open issues)")
    groups[why].append(p)
out = ["<!-- BEGIN left-out (written by tools/left-out.py) -->",
       f"{sum(map(len, groups.values()))} of the first commit's {len(first)} files are not in the build. By reason, then by folder:", ""]
for why in sorted(groups, key=lambda w: -len(groups[w])):
    out.append(f"**{why}** ({len(groups[why])} files)")
    out.append("")
    by_dir = defaultdict(list)
    for p in sorted(groups[why]):
        by_dir[os.path.dirname(p)].append(os.path.basename(p))
    for d in sorted(by_dir):
        out.append(f"- `{d}/`: " + ", ".join(by_dir[d]))
    out.append("")
for p in sorted(set(first) - {g for g, _ in merged}):
    if not os.path.exists(os.path.join(src, p)):
        print(f"left-out: {p} is gone from src/main/java and not named in sources/merged-into.txt", file=sys.stderr)
if merged:
    out.append(f"**First-commit files whose lines now stand in another file (a `.2`/`.3` piece moved into its class's file, a Java holder now written in Kotlin, a renamed file)** ({len(merged)} files)")
    out.append("")
    for gone, into in merged:
        out.append(f"- `{gone}` → `{into}`")
    out.append("")
if moved:
    out.append(f"**First-commit files moved to the folder their package names (taken above at the new path)** ({len(moved)} files)")
    out.append("")
    for gone, into in moved:
        out.append(f"- `{gone}` → `{into}`")
    out.append("")
out.append("<!-- END left-out -->")
readme = os.path.join(root, "README.md")
s = open(readme, encoding="utf-8").read()
b, e = "<!-- BEGIN left-out", "<!-- END left-out -->"
if b in s:
    s = s[:s.index(b)] + "\n".join(out) + s[s.index(e) + len(e):]
else:
    s = s.rstrip("\n") + "\n\n" + "\n".join(out) + "\n"
open(readme, "w", encoding="utf-8").write(s)
print(f"left-out: {sum(map(len, groups.values()))} files named in README.md")
