#!/usr/bin/env python3
"""Lays out, as links under <target>/selected-src, the files of src/main/java that the build compiles.

Run by Maven (exec-maven-plugin, phase generate-sources) with the target folder as its argument.
Each sources/*.list names paths relative to src/main/java, one a line: a file, or a folder (every
.kt and .java file below it). A line that starts with '-' leaves that file or folder out again;
'#' starts a comment. With -Dparts=P01,P02 (environment PARTS) only those lists are read.
"""
import os, shutil, sys

target = sys.argv[1]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src", "main", "java")
lists_dir = os.path.join(root, "sources")
parts = [p for p in os.environ.get("PARTS", "").split(",") if p.strip()]


def expand(rel):
    full = os.path.join(src, rel)
    if os.path.isfile(full):
        return {rel}
    if not os.path.isdir(full):
        sys.exit(f"select-sources: {rel} is neither a file nor a folder under src/main/java")
    out = set()
    for d, _, files in os.walk(full):
        for f in files:
            if f.endswith((".kt", ".java")):
                out.add(os.path.relpath(os.path.join(d, f), src))
    return out


chosen = set()
for name in sorted(os.listdir(lists_dir)):
    if not name.endswith(".list") or (parts and name[:-5] not in parts):
        continue
    take, drop = set(), set()
    for line in open(os.path.join(lists_dir, name), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line.startswith("-"):
            drop |= expand(line[1:].strip().rstrip("/"))
        elif line:
            take |= expand(line.rstrip("/"))
    chosen |= take - drop

out = os.path.join(target, "selected-src")
shutil.rmtree(out, ignore_errors=True)
for rel in sorted(chosen):
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(src, rel), dst)
print(f"select-sources: {len(chosen)} files of src/main/java in the build")
