#!/usr/bin/env python3
"""Writes DaggerTorleTorApplication_HiltComponents_SingletonC.java, the Dagger component of the app,
in the form Dagger 2.54 (Hilt, fastInit) generates, from the code that is in the build.

No annotation processor runs in this build, so this script stands in for Dagger's: it reads the
files that sources/*.list put in the build (or -parts/--all), finds their bindings and writes the
component that wires them. Its output is committed code; run it again whenever a part lands:

    python3 tools/di/gen-component.py            # every list
    python3 tools/di/gen-component.py --parts P01,P02,P03,P16
    python3 tools/di/gen-component.py --strict   # fail, as Dagger would, on a missing binding

Bindings it reads:
- @Inject classes: the checked-in factories (any Java class with `static T newInstance(...)`
  returning `new T(...)`), and Kotlin classes declared with `@Inject constructor`;
- @Provides methods of the modules in the build (Kotlin `object`/`class` modules and Java ones):
  called through their checked-in factory (a Java class whose static method calls the module
  method) or else directly; @Binds methods; qualifiers (annotations declared @Qualifier, and
  Hilt's @ApplicationContext/@ActivityContext) from the sources;
- members injectors (`*MembersInjector*.java`: static `injectX(Target instance, T value)`), for the
  application, activities and services the Hilt components inject;
- ViewModels: `*_HiltModules.java` (ViewModelC's map and ActivityC's key set);
- workers: `*_AssistedFactory_Impl.java` with their `_Factory` (HiltWorkerFactory's map).

Scopes: a @Provides method is scoped when it carries @Singleton; an @Inject class is scoped
(@Singleton) unless tools/di/unscoped.txt names it (the checked-in sources lost most scope
annotations; the shared managers, caches and repositories of this app are singletons). A
binding that needs a SavedStateHandle (directly or not) lives in ViewModelC, unscoped.

A key with no binding in the build is reported; unless --strict, its use compiles to a method that
throws, naming the key, so that the component builds while parts are still coming in.
"""
import os, re, sys, argparse
from collections import OrderedDict

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = os.path.join(ROOT, "src", "main", "java")
OUT = os.path.join(SRC, "com", "torletor", "app", "ts", "DaggerTorleTorApplication_HiltComponents_SingletonC.java")
PKG = "com.torletor.app.ts"
HC = "TorleTorApplication_HiltComponents"

# ---------------------------------------------------------------------------------------------
# which files are in the build


def selected_files(parts, everything):
    if everything:
        out = set()
        for d, _, fs in os.walk(SRC):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    out.add(os.path.relpath(os.path.join(d, f), SRC))
        return out
    sys.path.insert(0, os.path.join(ROOT, "tools"))
    lists = os.path.join(ROOT, "sources")

    def expand(rel):
        full = os.path.join(SRC, rel)
        if os.path.isfile(full):
            return {rel}
        out = set()
        for d, _, fs in os.walk(full):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    out.add(os.path.relpath(os.path.join(d, f), SRC))
        return out

    chosen = set()
    for name in sorted(os.listdir(lists)):
        if not name.endswith(".list") or (parts and name[:-5] not in parts):
            continue
        take, drop = set(), set()
        for line in open(os.path.join(lists, name), encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line.startswith("-"):
                drop |= expand(line[1:].strip().rstrip("/"))
            elif line:
                take |= expand(line.rstrip("/"))
        chosen |= take - drop
    return chosen


# ---------------------------------------------------------------------------------------------
# source parsing helpers

def strip_comments(s):
    s = re.sub(r"/\*.*?\*/", lambda m: "\n" * m.group(0).count("\n"), s, flags=re.S)
    s = re.sub(r"(?m)//[^\n]*", "", s)
    return s


def split_top(s, sep=","):
    out, depth, cur = [], 0, ""
    i = 0
    while i < len(s):
        c = s[i]
        if c in "<([{":
            depth += 1
        elif c in ">)]}":
            depth -= 1
        elif c == '"':
            j = s.index('"', i + 1)
            cur += s[i:j + 1]
            i = j + 1
            continue
        if c == sep and depth == 0:
            out.append(cur)
            cur = ""
        else:
            cur += c
        i += 1
    if cur.strip():
        out.append(cur)
    return [x.strip() for x in out]


def matching(s, i, open_c="(", close_c=")"):
    depth = 0
    for j in range(i, len(s)):
        if s[j] == open_c:
            depth += 1
        elif s[j] == close_c:
            depth -= 1
            if depth == 0:
                return j
    return -1


class SrcFile:
    def __init__(self, rel):
        self.rel = rel
        self.path = os.path.join(SRC, rel)
        self.text = strip_comments(open(self.path, encoding="utf-8", errors="replace").read())
        self.kotlin = rel.endswith(".kt")
        m = re.search(r"(?m)^\s*package\s+([\w.]+)", self.text)
        self.pkg = m.group(1) if m else ""
        self.imports = {}
        for m in re.finditer(r"(?m)^\s*import\s+(static\s+)?([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$", self.text):
            fq, alias = m.group(2), m.group(3)
            self.imports[alias or fq.split(".")[-1]] = fq
        self.decls = []  # (fqn, kind, start index, name)
        stack = []  # (indent, fqn)
        for m in re.finditer(r"(?m)^([ \t]*)((?:[a-z]+\s+)*)(class|interface|object|enum class|annotation class|@interface|enum)\s+(\w+)", self.text):
            indent = len(m.group(1).expandtabs(4))
            mods = m.group(2)
            if "fun " in mods or "val " in mods:
                continue
            while stack and stack[-1][0] >= indent:
                stack.pop()
            fq = (stack[-1][1] + "." if stack else (self.pkg + "." if self.pkg else "")) + m.group(4)
            self.decls.append((fq, m.group(3), m.start(), m.group(4), mods))
            stack.append((indent, fq))


JAVA_LANG = {"String", "Object", "Integer", "Boolean", "Long", "Double", "Float", "Short", "Byte", "Character",
             "Void", "Class", "Iterable", "CharSequence", "Number", "Runnable", "Throwable", "Exception"}
KOTLIN_MAP = {
    "String": "java.lang.String", "Int": "int", "Long": "long", "Boolean": "boolean", "Float": "float",
    "Double": "double", "Any": "java.lang.Object", "List": "java.util.List", "MutableList": "java.util.List",
    "Set": "java.util.Set", "MutableSet": "java.util.Set", "Map": "java.util.Map", "MutableMap": "java.util.Map",
    "Unit": "kotlin.Unit", "CharSequence": "java.lang.CharSequence", "Collection": "java.util.Collection",
}
BOXED = {"int": "java.lang.Integer", "long": "java.lang.Long", "boolean": "java.lang.Boolean", "float": "java.lang.Float",
         "double": "java.lang.Double", "short": "java.lang.Short", "byte": "java.lang.Byte", "char": "java.lang.Character"}
PROVIDER_TYPES = {"javax.inject.Provider", "dagger.internal.Provider", "jakarta.inject.Provider"}
LAZY_TYPES = {"dagger.Lazy"}


class Index:
    def __init__(self, files):
        self.files = files
        self.classes = {}  # fqn -> SrcFile
        self.by_pkg_name = {}
        for f in files.values():
            for fq, kind, _, name, mods in f.decls:
                self.classes[fq] = (f, kind, mods)

    def resolve(self, name, f):
        """Simple or dotted type name as written in file f -> fully qualified."""
        name = name.strip()
        if not name:
            return name
        head, _, rest = name.partition(".")
        if head in f.imports:
            return f.imports[head] + ("." + rest if rest else "")
        # nested in this file or same package
        for fq, *_ in f.decls:
            if fq.endswith("." + head) or fq == head:
                return fq + ("." + rest if rest else "")
        cand = (f.pkg + "." if f.pkg else "") + name
        if cand in self.classes:
            return cand
        if f.kotlin and name in KOTLIN_MAP:
            return KOTLIN_MAP[name]
        if not f.kotlin and name in JAVA_LANG:
            return "java.lang." + name
        if name in ("int", "long", "boolean", "float", "double", "short", "byte", "char", "void"):
            return name
        if head[:1].islower() and "." in name:
            return name  # already qualified
        return cand  # same package, not (yet) in the build


class Type:
    """A parsed type: raw fqn plus type arguments."""

    def __init__(self, raw, args=(), wildcard=""):
        self.raw, self.args, self.wildcard = raw, list(args), wildcard

    def java(self):
        if self.raw == "?":
            return "?"
        s = self.raw
        if self.args:
            s += "<" + ", ".join(a.java() for a in self.args) + ">"
        return (self.wildcard + " " if self.wildcard else "") + s

    def key(self):
        raw = BOXED.get(self.raw, self.raw)
        s = raw
        if self.args:
            s += "<" + ", ".join(a.key() for a in self.args) + ">"
        return (self.wildcard + " " if self.wildcard else "") + s

    def __repr__(self):
        return self.java()


def parse_type(s, f, idx):
    s = s.strip().rstrip("?").strip()
    s = re.sub(r"@\w+(\.\w+)*(\([^)]*\))?\s*", "", s)  # type-use annotations
    s = re.sub(r"\bfinal\s+", "", s)
    wildcard = ""
    m = re.match(r"^(\?\s*(extends|super)|out|in)\s+(.*)$", s)
    if m:
        wildcard = "? extends" if m.group(1).startswith(("? extends", "out")) else "? super"
        s = m.group(3)
    if s in ("?", "*"):
        return Type("?")
    if "<" in s:
        i = s.index("<")
        base = s[:i].strip()
        inner = s[i + 1:s.rindex(">")]
        args = [parse_type(a, f, idx) for a in split_top(inner)]
    else:
        base, args = s, []
    base = base.rstrip("?")
    if base.endswith("[]"):
        return Type(idx.resolve(base[:-2], f) + "[]", args, wildcard)
    if f.kotlin and "->" in s:
        return Type("kotlin.jvm.functions.Function", [], wildcard)
    return Type(idx.resolve(base, f), args, wildcard)


QUAL_FIXED = {"dagger.hilt.android.qualifiers.ApplicationContext", "dagger.hilt.android.qualifiers.ActivityContext",
              "javax.inject.Named"}


def annotations_of(prefix):
    return re.findall(r"@(?:param:|field:|get:)?([\w.]+)(\((?:[^()]|\([^()]*\))*\))?", prefix)


class Key:
    def __init__(self, type_, qualifier=None):
        self.type, self.qualifier = type_, qualifier

    def __hash__(self):
        return hash(str(self))

    def __eq__(self, o):
        return str(self) == str(o)

    def __str__(self):
        return ("@" + self.qualifier + " " if self.qualifier else "") + self.type.key()


class Dep:
    """A dependency request: key + kind (instance, provider, lazy)."""

    def __init__(self, key, kind="instance"):
        self.key, self.kind = key, kind


def dep_from(type_, qualifier):
    if type_.raw in PROVIDER_TYPES and type_.args:
        return Dep(Key(type_.args[0], qualifier), "provider")
    if type_.raw in LAZY_TYPES and type_.args:
        return Dep(Key(type_.args[0], qualifier), "lazy")
    return Dep(Key(type_, qualifier))


class Binding:
    def __init__(self, key, kind, deps, scoped, origin, call=None):
        self.key, self.kind, self.deps, self.scoped, self.origin = key, kind, deps, scoped, origin
        self.call = call  # function(list of dep exprs) -> java expression
        self.level = None


# ---------------------------------------------------------------------------------------------

class Graph:
    def __init__(self, idx, unscoped):
        self.idx = idx
        self.unscoped = unscoped
        self.bindings = {}
        self.qualifiers = set(QUAL_FIXED)
        self.members_injectors = {}  # target fqn -> list of (injector fqn, method, Dep)
        self.viewmodels = []  # fqn
        self.workers = []  # (worker fqn, impl fqn, factory fqn, create deps)
        self.modules_with_instance = OrderedDict()
        self.notes = []
        for fq, (f, kind, mods) in idx.classes.items():
            if "annotation" in kind or "annotation" in mods or kind == "@interface":
                body = f.text
                if re.search(r"@(javax\.inject\.)?Qualifier\b.{0,300}?(annotation class|@interface)\s+" + fq.split(".")[-1] + r"\b", body, re.S):
                    self.qualifiers.add(fq)

    def qualifier_of(self, anns, f):
        for name, args in anns:
            fq = self.idx.resolve(name, f)
            if fq in self.qualifiers:
                if fq == "javax.inject.Named":
                    return fq + args
                return fq
        return None

    def add(self, b):
        k = str(b.key)
        if k in self.bindings and self.bindings[k].origin != b.origin:
            # a checked-in factory wins over a second declaration of the same class
            if self.bindings[k].kind == "inject" and b.kind == "inject":
                return
            self.notes.append(f"duplicate binding for {k}: {self.bindings[k].origin} and {b.origin} (kept the first)")
            return
        self.bindings[k] = b

    # --- @Inject classes from factories -------------------------------------------------------
    def read_factories(self):
        for f in self.idx.files.values():
            if f.kotlin:
                continue
            for m in re.finditer(r"public\s+static\s+(?:<[^>]*>\s*)?([\w.<>, ?]+?)\s+newInstance\s*\(", f.text):
                i = m.end() - 1
                j = matching(f.text, i)
                params = f.text[i + 1:j]
                body_start = f.text.index("{", j)
                body = f.text[body_start:matching(f.text, body_start, "{", "}")]
                nm = re.search(r"return\s+new\s+([\w.<>]+)\s*\(", body)
                if not nm:
                    continue
                ret = parse_type(m.group(1), f, self.idx)
                target = ret.raw
                tfile = self.idx.classes.get(target)
                if tfile is None:
                    continue  # target not in the build
                plist = []
                for p in split_top(params):
                    p = re.sub(r"^(final\s+)?", "", p)
                    pm = re.match(r"^(.*\S)\s+(\w+)$", p)
                    if pm:
                        plist.append((pm.group(1), pm.group(2)))
                quals, assisted = self.ctor_annotations(target, len(plist))
                # Hilt workers: the Context and WorkerParameters they are created with are assisted
                # (the sources lost their @Assisted annotations)
                for n, (t, _) in enumerate(plist):
                    if parse_type(t, f, self.idx).raw == "androidx.work.WorkerParameters":
                        assisted[n] = True
                        if n > 0 and parse_type(plist[n - 1][0], f, self.idx).raw == "android.content.Context":
                            assisted[n - 1] = True
                deps = []
                for n, (t, _) in enumerate(plist):
                    if assisted[n]:
                        deps.append(None)
                        continue
                    deps.append(dep_from(parse_type(t, f, self.idx), quals[n]))
                fac = (f.pkg + "." if f.pkg else "") + os.path.basename(f.rel)[:-5]
                self.factory_targets[fac] = target
                if fac.endswith("_Factory") and fac[:-len("_Factory")] + "_HiltModules" in self.hilt_modules:
                    self.viewmodel_set.add(target)
                if any(a for a in assisted):
                    self.assisted_factories[target] = (fac, deps)
                    continue
                scoped = target not in self.unscoped and not self.is_viewmodel(target)
                b = Binding(Key(ret), "inject", deps, scoped, fac,
                            call=(lambda fac: lambda args: f"{fac}.newInstance({', '.join(args)})")(fac))
                self.add(b)

    def is_viewmodel(self, fq):
        return fq in self.viewmodel_set

    def ctor_annotations(self, target, n):
        """Qualifier and @Assisted flags of the n constructor parameters of target."""
        f, kind, _ = self.idx.classes[target]
        name = target.split(".")[-1]
        quals, assisted = [None] * n, [False] * n
        if f.kotlin:
            m = re.search(r"\b(class)\s+" + name + r"\b[^({\n]*?(?:(?:@[\w.]+\s*)*(?:private|internal|public|protected)?\s*(?:@Inject\s+)?constructor\s*)?\(", f.text)
        else:
            m = re.search(r"\b" + name + r"\s*\(", f.text[f.text.find("class " + name):]) if ("class " + name) in f.text else None
            if m:
                base = f.text.find("class " + name)
                m = re.compile(r"\b" + name + r"\s*\(").search(f.text, base + len("class " + name))
        if not m:
            return quals, assisted
        i = m.end() - 1
        j = matching(f.text, i)
        params = split_top(f.text[i + 1:j])
        if len(params) != n:
            return quals, assisted
        for k, p in enumerate(params):
            # use-site targets (@param:Q) would cut the name off at their colon
            head = re.sub(r"@(?:param|field|get|set|property):", "@", p).split(":")[0] if f.kotlin else p
            anns = annotations_of(head)
            quals[k] = self.qualifier_of(anns, f)
            assisted[k] = any(a[0].split(".")[-1] == "Assisted" for a in anns)
        return quals, assisted

    # --- @Inject constructor in Kotlin, when no factory is in the build ----------------------
    def read_kotlin_inject(self):
        for f in self.idx.files.values():
            if not f.kotlin:
                continue
            for m in re.finditer(r"\bclass\s+(\w+)[^({\n]*?@Inject\s+constructor\s*\(", f.text):
                fq = next((d[0] for d in f.decls if d[3] == m.group(1)), None)
                if not fq or Key(Type(fq)).__str__() in self.bindings:
                    continue
                i = m.end() - 1
                j = matching(f.text, i)
                deps, assisted = [], False
                for p in split_top(f.text[i + 1:j]):
                    if ":" not in p:
                        continue
                    head, t = re.sub(r"@(?:param|field|get|set|property):", "@", p).split(":", 1)
                    t = t.split("=")[0]
                    anns = annotations_of(head)
                    if any(a[0].split(".")[-1] == "Assisted" for a in anns):
                        assisted = True
                    deps.append(dep_from(parse_type(t, f, self.idx), self.qualifier_of(anns, f)))
                if assisted:
                    continue
                scoped = fq not in self.unscoped and not self.is_viewmodel(fq)
                self.add(Binding(Key(Type(fq)), "inject", deps, scoped, f.rel,
                                 call=(lambda fq: lambda args: f"new {fq}({', '.join(args)})")(fq)))

    # --- modules ------------------------------------------------------------------------------
    def read_modules(self):
        # checked-in module factories: (module fqn, method) -> (class fqn, static method, takes module)
        facs = {}
        for f in self.idx.files.values():
            if f.kotlin:
                continue
            cls = (f.pkg + "." if f.pkg else "") + os.path.basename(f.rel)[:-5]
            for m in re.finditer(r"public\s+static\s+[\w.<>, ?\[\]]+\s+(\w+)\s*\(([^)]*)\)\s*(?:throws[^{]*)?\{", f.text):
                body = f.text[m.end():matching(f.text, m.end() - 1, "{", "}")]
                c = re.search(r"([\w.]+?)(\.INSTANCE)?\.(\w+)\(", body)
                if not c:
                    continue
                owner = c.group(1)
                facs.setdefault((self.idx.resolve(owner, f), c.group(3)), (cls, m.group(1), m.group(2)))
        self.module_factories = facs
        # the modules the component names (the checked-in sources lost some @Module annotations)
        listed = set()
        hcrel = "com/torletor/app/ts/TorleTorApplication_HiltComponents.java"
        hcf = self.idx.files.get(hcrel) or (SrcFile(hcrel) if os.path.exists(os.path.join(SRC, hcrel)) else None)
        if hcf:
            mm = re.search(r"modules\s*=\s*\{(.*?)\}", hcf.text, re.S)
            if mm:
                for n in re.findall(r"([\w.]+)\.class", mm.group(1)):
                    listed.add(self.idx.resolve(n, hcf))
        for f in self.idx.files.values():
            for fq, kind, start, name, mods in f.decls:
                head = f.text[max(0, start - 400):start]
                if not re.search(r"@(dagger\.)?Module\b", head.split("}")[-1]) and fq not in listed:
                    continue
                inst = re.search(r"@InstallIn\(\s*([\w.]+)(?:::class|\.class)", head.split("}")[-1])
                comp = inst.group(1).split(".")[-1] if inst else "SingletonComponent"
                self.read_module(f, fq, kind, start, mods, comp)

    def read_module(self, f, fq, kind, start, mods, comp):
        body_open = f.text.find("{", start)
        body_close = matching(f.text, body_open, "{", "}")
        body = f.text[body_open + 1:body_close]
        is_object = kind == "object"
        rx = (r"((?:@[\w.]+(?:\((?:[^()]|\([^()]*\))*\))?\s*)+)(?:(?:public|internal|abstract|open|override)\s+)*fun\s+(\w+)\s*\(" if f.kotlin
              else r"((?:@[\w.]+(?:\((?:[^()]|\([^()]*\))*\))?\s*)+)(?:(?:public|static|abstract|final)\s+)*([\w.]+(?:<[^()]*?>)?(?:\[\])?)\s+(\w+)\s*\(")
        bare = f.kotlin and not re.search(r"@(dagger\.)?(Provides|Binds)\b", body)
        if bare:
            # no @Provides/@Binds left: every provide*/bind* function is one
            rx = r"((?:@[\w.]+(?:\((?:[^()]|\([^()]*\))*\))?\s*)*)((?:(?:public|internal|abstract|open|override)\s+)*)fun\s+((?:provide|bind)\w*)\s*\("
        for m in re.finditer(rx, body):
            anns = annotations_of(m.group(1))
            names = {a[0].split(".")[-1] for a in anns}
            if bare:
                names.add("Binds" if "abstract" in m.group(2) or (kind == "interface") else "Provides")
                mname_bare = m.group(3)
            if "Provides" not in names and "Binds" not in names:
                continue
            mname = (mname_bare if bare else m.group(2)) if f.kotlin else m.group(3)
            i = m.end() - 1
            j = matching(body, i)
            params = split_top(body[i + 1:j])
            rest = body[j + 1:]
            if f.kotlin:
                rm = re.match(r"\s*:\s*([\w.<>, ?*]+?)\s*(=|\{|\n|$)", rest)
                if not rm:
                    self.notes.append(f"{fq}.{mname}: no declared return type, skipped")
                    continue
                ret = parse_type(rm.group(1), f, self.idx)
            else:
                ret = parse_type(m.group(2), f, self.idx)
            qual = self.qualifier_of(anns, f)
            deps = []
            for p in params:
                if f.kotlin:
                    if ":" not in p:
                        continue
                    ph, pt = p.split(":", 1)
                    deps.append(dep_from(parse_type(pt.split("=")[0], f, self.idx), self.qualifier_of(annotations_of(ph), f)))
                else:
                    pm = re.match(r"^(.*?)([\w.]+(?:<.*>)?(?:\[\])?)\s+(\w+)$", p.strip())
                    deps.append(dep_from(parse_type(pm.group(2), f, self.idx), self.qualifier_of(annotations_of(pm.group(1)), f)))
            multi = names & {"IntoSet", "IntoMap", "ElementsIntoSet"}
            if multi:
                self.notes.append(f"{fq}.{mname}: @{'/@'.join(sorted(multi))} is not read by this generator, skipped")
                continue
            if comp not in ("SingletonComponent", "ViewModelComponent", "ActivityRetainedComponent", "ActivityComponent", "ServiceComponent"):
                self.notes.append(f"{fq}.{mname}: installed in {comp}, skipped")
                continue
            origin = f"{fq}.{mname}"
            if "Binds" in names:
                b = Binding(Key(ret, qual), "binds", deps, False, origin, call=lambda args: args[0])
            else:
                scoped = "Singleton" in names or "ActivityScoped" in names or "ViewModelScoped" in names
                fac = self.module_factories.get((fq, mname))
                takes_module = not is_object and not (not f.kotlin and "static" in m.group(0))
                if fac:
                    cls, sm, sparams = fac
                    takes_module = len(split_top(sparams)) == len(deps) + 1
                    call = (lambda cls, sm, tm, fq: lambda args: f"{cls}.{sm}({', '.join((['MODULE:' + fq + '#'] if tm else []) + args)})")(cls, sm, takes_module, fq)
                elif is_object:
                    call = (lambda fq, mname: lambda args: f"{fq}.INSTANCE.{mname}({', '.join(args)})")(fq, mname)
                elif not takes_module:
                    call = (lambda fq, mname: lambda args: f"{fq}.{mname}({', '.join(args)})")(fq, mname)
                else:
                    call = (lambda fq, mname: lambda args: f"MODULE:{fq}#.{mname}({', '.join(args)})")(fq, mname)
                if takes_module:
                    self.modules_with_instance[fq] = True
                b = Binding(Key(ret, qual), "provides", deps, scoped, origin, call=call)
            self.add(b)

    # --- members injectors --------------------------------------------------------------------
    def read_members_injectors(self):
        for f in self.idx.files.values():
            if f.kotlin or "Injector" not in os.path.basename(f.rel):
                continue
            cls = (f.pkg + "." if f.pkg else "") + os.path.basename(f.rel)[:-5]
            # MembersInjector form: static void injectX(Target instance, T value); the renamed base
            # injectors (ViewModelInjector) take a generic Target<...>
            for m in re.finditer(r"((?:@[\w.]+(?:\([^)]*\))?\s*)*)public\s+static\s+(?:<[^()]*?>\s*)?void\s+(inject\w+)\s*\(\s*([\w.]+)(?:<[^()]*?>)?\s+\w+\s*,\s*([^)]*?)\s+(\w+)\s*\)", f.text):
                target = self.idx.resolve(m.group(3), f)
                t = parse_type(m.group(4), f, self.idx)
                q = self.qualifier_of(annotations_of(m.group(1)), f)
                self.members_injectors.setdefault(target, []).append((cls, m.group(2), dep_from(t, q)))

    def injections_for(self, target):
        """Base classes first, as Dagger injects them."""
        chain, cur, seen = [], target, set()
        while cur and cur not in seen:
            seen.add(cur)
            chain.append(cur)
            cur = self.superclass(cur)
        out, names = [], set()
        for c in reversed(chain):
            for cls, meth, dep in self.members_injectors.get(c, []):
                field = re.sub(r"^(inject|set)", "", meth)
                if field in names:
                    continue
                names.add(field)
                out.append((cls, meth, dep))
        return out

    def superclass(self, fq):
        if fq not in self.idx.classes:
            return None
        f, kind, _ = self.idx.classes[fq]
        name = fq.split(".")[-1]
        if f.kotlin:
            m = re.search(r"\bclass\s+" + name + r"\b\s*(?:<(?:[^<>]|<[^<>]*>)*>)?[^{:]*?(?:\((?:[^()]|\([^()]*\))*\))?\s*:\s*([\w.]+)\s*(?:<[^{]*?>)?\s*\(", f.text, re.S)
        else:
            m = re.search(r"\bclass\s+" + name + r"\b[^{]*?\bextends\s+([\w.]+)", f.text)
        return self.idx.resolve(m.group(1), f) if m else None

    # --- ViewModels and workers ---------------------------------------------------------------
    def read_viewmodels(self):
        self.viewmodel_set = set()
        self.assisted_factories = {}
        self.factory_targets = {}
        self.hilt_modules = set()
        for f in self.idx.files.values():
            b = os.path.basename(f.rel)
            if b.endswith("_HiltModules.java"):
                self.hilt_modules.add((f.pkg + "." if f.pkg else "") + b[:-len(".java")])

    def finish_viewmodels(self):
        for hm in sorted(self.hilt_modules):
            target = self.factory_targets.get(hm[:-len("_HiltModules")] + "_Factory")
            if target and str(Key(Type(target))) in self.bindings:
                self.viewmodels.append((target, hm))
            else:
                self.notes.append(f"ViewModel of {hm}: no factory for it in the build; left out of the map")

    def read_workers(self):
        for f in self.idx.files.values():
            b = os.path.basename(f.rel)
            if not b.endswith("_AssistedFactory_Impl.java"):
                continue
            w = (f.pkg + "." if f.pkg else "") + b[:-len("_AssistedFactory_Impl.java")]
            if w not in self.assisted_factories:
                self.notes.append(f"worker {w}: no factory with its assisted parameters in the build; left out")
                continue
            fac, deps = self.assisted_factories[w]
            self.workers.append((w, w + "_AssistedFactory_Impl", fac, [d for d in deps if d is not None]))


# ---------------------------------------------------------------------------------------------
# code generation

LEVELS = ["SingletonC", "ActivityRetainedC", "ActivityC", "ViewModelC", "ServiceC"]
IMPL_FIELDS = {
    "SingletonC": ["singletonCImpl"],
    "ActivityRetainedC": ["singletonCImpl", "activityRetainedCImpl"],
    "ActivityC": ["singletonCImpl", "activityRetainedCImpl", "activityCImpl"],
    "ViewModelC": ["singletonCImpl", "activityRetainedCImpl", "viewModelCImpl"],
    "ServiceC": ["singletonCImpl", "serviceCImpl"],
}
IMPL_TYPES = {"singletonCImpl": "SingletonCImpl", "activityRetainedCImpl": "ActivityRetainedCImpl",
              "activityCImpl": "ActivityCImpl", "viewModelCImpl": "ViewModelCImpl", "serviceCImpl": "ServiceCImpl"}
OWN_FIELD = {"SingletonC": "singletonCImpl", "ActivityRetainedC": "activityRetainedCImpl", "ActivityC": "activityCImpl",
             "ViewModelC": "viewModelCImpl", "ServiceC": "serviceCImpl"}


def lower_camel(s):
    s = re.sub(r"[^A-Za-z0-9]", "_", s)
    return s[0].lower() + s[1:]


class Gen:
    def __init__(self, g, strict):
        self.g, self.strict = g, strict
        self.missing = OrderedDict()
        # per component: ordered bindings that get a provider field / a method
        self.provider_ids = {c: OrderedDict() for c in LEVELS}   # key str -> (id, binding, field)
        self.methods = {c: OrderedDict() for c in LEVELS}        # key str -> (name, type, body)
        self.level_cache = {}
        self.names = {c: set() for c in LEVELS}

    # the lowest component a binding can live in
    COMP_KEYS = {
        "androidx.lifecycle.SavedStateHandle": "ViewModelC",
        "dagger.hilt.android.ViewModelLifecycle": "ViewModelC",
        "android.app.Activity": "ActivityC",
        "androidx.fragment.app.FragmentActivity": "ActivityC",
        "@dagger.hilt.android.qualifiers.ActivityContext android.content.Context": "ActivityC",
        "android.app.Service": "ServiceC",
        "dagger.hilt.android.ActivityRetainedLifecycle": "ActivityRetainedC",
    }

    def level(self, key, stack=()):
        k = str(key)
        if k in self.COMP_KEYS:
            return self.COMP_KEYS[k]
        if k in self.level_cache:
            return self.level_cache[k]
        b = self.g.bindings.get(k)
        if b is None or k in stack:
            return "SingletonC"
        lv = "SingletonC"
        for d in b.deps:
            if d is None:
                continue
            dl = self.level(d.key, stack + (k,))
            if LEVELS.index(dl) > LEVELS.index(lv):
                lv = dl
        self.level_cache[k] = lv
        return lv

    def visible(self, binding_level, comp):
        if binding_level == "SingletonC":
            return True
        chains = {"ActivityRetainedC": ["ActivityRetainedC", "ActivityC", "ViewModelC"], "ActivityC": ["ActivityC"],
                  "ViewModelC": ["ViewModelC"], "ServiceC": ["ServiceC"]}
        return comp in chains.get(binding_level, [])

    def ref(self, owner, comp):
        """How code in comp reaches the impl of owner."""
        return OWN_FIELD[owner]

    def framework(self, k, comp):
        if k == "@dagger.hilt.android.qualifiers.ApplicationContext android.content.Context":
            return f"ApplicationContextModule_ProvideContextFactory.provideContext({self.ref('SingletonC', comp)}.applicationContextModule)"
        if k == "android.app.Application":
            return f"ApplicationContextModule_ProvideApplicationFactory.provideApplication({self.ref('SingletonC', comp)}.applicationContextModule)"
        if k == "androidx.lifecycle.SavedStateHandle" and comp == "ViewModelC":
            return "savedStateHandle"
        if k == "dagger.hilt.android.ViewModelLifecycle" and comp == "ViewModelC":
            return "viewModelLifecycle"
        if k in ("android.app.Activity", "@dagger.hilt.android.qualifiers.ActivityContext android.content.Context") and comp == "ActivityC":
            return f"{self.ref('ActivityC', comp)}.activity"
        if k == "androidx.fragment.app.FragmentActivity" and comp == "ActivityC":
            return f"ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity({self.ref('ActivityC', comp)}.activity)"
        if k == "android.app.Service" and comp == "ServiceC":
            return f"{self.ref('ServiceC', comp)}.service"
        if k == "dagger.hilt.android.ActivityRetainedLifecycle" and comp in ("ActivityRetainedC", "ActivityC", "ViewModelC"):
            return f"{self.ref('ActivityRetainedC', comp)}.provideActivityRetainedLifecycleProvider.get()"
        if k == "androidx.hilt.work.HiltWorkerFactory":
            return f"WorkerFactoryModule_ProvideFactoryFactory.provideFactory({self.ref('SingletonC', comp)}.mapOfStringAndProviderOfWorkerAssistedFactoryOf())"
        if k == "java.util.Set<java.lang.Boolean>" or k == "@dagger.hilt.android.flags.FragmentGetContextFix.DisableFragmentGetContextFix java.util.Set<java.lang.Boolean>":
            return "ImmutableSet.<Boolean>of()"
        return None

    def instance(self, dep, comp):
        """Java expression of dep as requested from comp."""
        k = str(dep.key)
        if dep.kind == "instance":
            fw = self.framework(k, comp)
            if fw:
                return fw
        b = self.g.bindings.get(k)
        if b is None and not dep.key.type.args:
            # a raw request (Java factories lost their type arguments): the one binding of that
            # raw type and qualifier, as javac accepts the unchecked conversion
            same = [bk for bk, bb in self.g.bindings.items()
                    if bb.key.type.raw == dep.key.type.raw and bb.key.qualifier == dep.key.qualifier]
            if len(same) == 1:
                return self.instance(Dep(self.g.bindings[same[0]].key, dep.kind), comp)
        if b is None:
            fw = self.framework(k, comp)
            if fw and dep.kind != "instance":
                return f"InstanceFactory.create({fw})" if dep.kind == "provider" else f"DoubleCheck.lazy(InstanceFactory.create({fw}))"
            return self.missing_expr(dep, comp)
        lv = self.level(dep.key)
        if lv == "SingletonC":
            owner = "SingletonC"
        elif not self.visible(lv, comp):
            return self.missing_expr(dep, comp, f"needs {lv} bindings, requested from {comp}")
        else:
            owner = comp  # bindings below the singleton graph are unscoped, created where asked
        if dep.kind == "instance":
            if b.scoped and owner == "SingletonC":
                f = self.provider_field(k, b, owner)
                return f"{self.ref(owner, comp)}.{f}.get()"
            if b.kind == "binds":
                return self.instance(b.deps[0], comp)
            m = self.method(k, b, owner)
            return f"{self.ref(owner, comp)}.{m}()"
        f = self.provider_field(k, b, owner)
        p = f"{self.ref(owner, comp)}.{f}"
        return p if dep.kind == "provider" else f"DoubleCheck.lazy({p})"

    def missing_expr(self, dep, comp, why="no binding in the build"):
        k = str(dep.key)
        self.missing.setdefault(k, why)
        if self.strict:
            return "null"
        if k + "#missing" not in self.methods["SingletonC"]:
            name = self.unique("SingletonC", "missing" + re.sub(r"\W", "", dep.key.type.key().split("<")[0].split(".")[-1]))
            t = dep.key.type.java()
            msg = f'No binding for {k.replace(chr(34), "")} in the build yet ({why}); run tools/di/gen-component.py when its part lands'
            cls = self.g.idx.classes.get(dep.key.type.raw)
            if cls is not None and cls[1] == "interface":
                # an interface: a stand-in that fails on first use, so that what merely holds it
                # (a repository built at start) does not stop the app before the part lands
                raw = dep.key.type.raw
                body = (f'return ({t}) java.lang.reflect.Proxy.newProxyInstance({raw}.class.getClassLoader(), new Class<?>[] {{ {raw}.class }}, '
                        f'(proxy, method, args) -> {{ switch (method.getName()) {{ '
                        f'case "toString": return "{raw} (missing binding)"; '
                        f'case "hashCode": return System.identityHashCode(proxy); '
                        f'case "equals": return proxy == args[0]; '
                        f'default: throw new IllegalStateException("{msg}"); }} }});')
            else:
                body = f'throw new IllegalStateException("{msg}");'
            self.methods["SingletonC"][k + "#missing"] = (name, t, body, True)
        name = self.methods["SingletonC"][k + "#missing"][0]
        call = f"{self.ref('SingletonC', comp)}.{name}()"
        if dep.kind == "provider":
            return f"new dagger.internal.Provider<{dep.key.type.java()}>() {{ @Override public {dep.key.type.java()} get() {{ return {call}; }} }}"
        if dep.kind == "lazy":
            return f"DoubleCheck.lazy(new dagger.internal.Provider<{dep.key.type.java()}>() {{ @Override public {dep.key.type.java()} get() {{ return {call}; }} }})"
        return call

    def unique(self, comp, base):
        n, i = base, 2
        while n in self.names[comp]:
            n = f"{base}{i}"
            i += 1
        self.names[comp].add(n)
        return n

    def create_expr(self, b, comp):
        args = [self.instance(d, comp) for d in b.deps]
        e = b.call(args)
        e = re.sub(r"MODULE:([\w.]+)#", lambda m: f"{self.ref('SingletonC', comp)}.{lower_camel(m.group(1).split('.')[-1])}", e)
        if b.kind == "inject":
            # @Inject fields of the class or its bases (BaseViewModel's, ...)
            injections = self.g.injections_for(b.key.type.raw)
            if injections:
                k = str(b.key) + "#inject"
                if k not in self.methods[comp]:
                    t = b.key.type.java()
                    name = self.unique(comp, "inject" + b.key.type.raw.split(".")[-1])
                    self.methods[comp][k] = (name, t, None, False)
                    lines = [f"{cls}.{meth}(instance, {self.instance(dep, comp)});" for cls, meth, dep in injections]
                    self.methods[comp][k] = (name, t, "\n      ".join(lines + ["return instance;"]), False, "instance")
                e = f"{self.ref(comp, comp)}.{self.methods[comp][k][0]}({e})"
        return e

    def method(self, k, b, comp):
        if k not in self.methods[comp]:
            name = self.unique(comp, lower_camel(b.key.type.key().split("<")[0].split(".")[-1]) + (("With" + b.key.qualifier.split(".")[-1].split("(")[0]) if b.key.qualifier else ""))
            self.methods[comp][k] = (name, b.key.type.java(), None, False)
            body = "return " + self.create_expr(b, comp) + ";"
            self.methods[comp][k] = (name, b.key.type.java(), body, False)
        return self.methods[comp][k][0]

    def provider_field(self, k, b, comp):
        if k not in self.provider_ids[comp]:
            base = lower_camel(b.key.type.key().split("<")[0].split(".")[-1]) + (("With" + b.key.qualifier.split(".")[-1].split("(")[0]) if b.key.qualifier else "") + "Provider"
            name = self.unique(comp, base)
            pid = len(self.provider_ids[comp])
            self.provider_ids[comp][k] = [pid, b, name, None]
            self.provider_ids[comp][k][3] = self.create_expr(b, comp) if b.kind != "binds" else self.instance(b.deps[0], comp)
        return self.provider_ids[comp][k][2]


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--parts", default=os.environ.get("PARTS", ""))
    ap.add_argument("--all", action="store_true", help="read every file of src/main/java, not only the lists")
    ap.add_argument("--strict", action="store_true")
    ap.add_argument("--out", default=OUT)
    ap.add_argument("--check", action="store_true", help="only report, write nothing")
    ap.add_argument("--src", help="read this source root instead of src/main/java (with --all)")
    a = ap.parse_args()
    global SRC
    if a.src:
        SRC = os.path.abspath(a.src)
    parts = [p for p in a.parts.split(",") if p.strip()]
    rels = selected_files(parts, a.all)
    files = {}
    for r in sorted(rels):
        try:
            files[r] = SrcFile(r)
        except Exception as e:  # unreadable file
            print(f"skip {r}: {e}", file=sys.stderr)
    idx = Index(files)
    unscoped = set()
    up = os.path.join(ROOT, "tools", "di", "unscoped.txt")
    if os.path.exists(up):
        unscoped = {l.split("#")[0].strip() for l in open(up) if l.split("#")[0].strip()}
    g = Graph(idx, unscoped)
    g.read_viewmodels()
    g.read_factories()
    g.read_kotlin_inject()
    g.read_modules()
    g.read_members_injectors()
    g.finish_viewmodels()
    g.read_workers()
    code = render(g, a.strict)
    for n in g.notes:
        print("note: " + n, file=sys.stderr)
    gen = code[1]
    if gen.missing:
        print(f"{len(gen.missing)} keys have no binding in the build:", file=sys.stderr)
        for k, why in gen.missing.items():
            print(f"  {k}  ({why})", file=sys.stderr)
    print(f"bindings read: {len(g.bindings)}; ViewModels: {len(g.viewmodels)}; workers: {len(g.workers)}", file=sys.stderr)
    if a.strict and gen.missing:
        sys.exit(1)
    if not a.check:
        open(a.out, "w").write(code[0])
        print("wrote " + os.path.relpath(a.out, ROOT), file=sys.stderr)


def render(g, strict):
    gen = Gen(g, strict)
    hc = HC
    out = []
    w = out.append

    # --- requests made by the component interfaces -------------------------------------------
    def injector_body(target, comp, var):
        lines = []
        for cls, meth, dep in g.injections_for(target):
            lines.append(f"      {cls}.{meth}({var}, {gen.instance(dep, comp)});")
        return lines

    app = "com.torletor.app.ts.TorleTorApplication"
    singleton_methods = []
    singleton_methods.append(("@Override\n    public void injectTorleTorApplication(TorleTorApplication torleTorApplication) {\n      injectTorleTorApplication2(torleTorApplication);\n    }", None))
    app_inject = injector_body(app, "SingletonC", "instance")
    singleton_methods.append((f"@CanIgnoreReturnValue\n    private TorleTorApplication injectTorleTorApplication2(TorleTorApplication instance) {{\n" + "\n".join(app_inject) + ("\n" if app_inject else "") + "      return instance;\n    }", None))
    entry_points = []
    hcf = g.idx.files.get("com/torletor/app/ts/TorleTorApplication_HiltComponents.java")
    at = "analytics.AnalyticsTracker"
    if hcf:
        am = re.search(r"abstract\s+([\w.]+)\s+analytics\s*\(", hcf.text)
        if am:
            at = g.idx.resolve(am.group(1), hcf)
    entry_points.append(("analytics", Dep(Key(Type(at)))))
    entry_points.append(("workerFactory", Dep(Key(Type("androidx.hilt.work.HiltWorkerFactory")))))
    for n, d in entry_points:
        singleton_methods.append((f"@Override\n    public {d.key.type.java()} {n}() {{\n      return {gen.instance(d, 'SingletonC')};\n    }}", None))
    singleton_methods.append(("@Override\n    public Set<Boolean> getDisableFragmentGetContextFix() {\n      return ImmutableSet.<Boolean>of();\n    }", None))

    # activities and services the components inject
    activities = [("com.torletor.app.features.authenticator.AuthenticatorActivity", "injectAuthenticatorActivity"),
                  ("com.torletor.app.features.video.fullscreen.FullscreenVideoActivity", "injectFullscreenVideoActivity"),
                  ("com.torletor.app.ts.TruthActivity", "injectTruthActivity")]
    services = [("com.torletor.app.features.authenticator.AuthenticatorService", "injectAuthenticatorService"),
                ("com.torletor.app.ts.common.push.TruthFirebaseMessagingService", "injectTruthFirebaseMessagingService")]
    # only the entry points in the build (TorleTorApplication_HiltComponents names those; a part
    # brings its activity or service, and its injector there, when it lands)
    activities = [(fq, m) for fq, m in activities if fq in g.idx.classes]
    services = [(fq, m) for fq, m in services if fq in g.idx.classes]
    activity_methods = []
    for fq, m in activities:
        simple = fq.split(".")[-1]
        body = injector_body(fq, "ActivityC", "instance")
        activity_methods.append(f"    @Override\n    public void {m}({fq} arg0) {{\n      {m}2(arg0);\n    }}\n")
        activity_methods.append(f"    @CanIgnoreReturnValue\n    private {fq} {m}2({fq} instance) {{\n" + "\n".join(body) + ("\n" if body else "") + "      return instance;\n    }\n")
    service_methods = []
    for fq, m in services:
        body = injector_body(fq, "ServiceC", "instance")
        service_methods.append(f"    @Override\n    public void {m}({fq} arg0) {{\n      {m}2(arg0);\n    }}\n")
        service_methods.append(f"    @CanIgnoreReturnValue\n    private {fq} {m}2({fq} instance) {{\n" + "\n".join(body) + ("\n" if body else "") + "      return instance;\n    }\n")

    # ViewModels
    vm_fields = []
    for vm, _ in g.viewmodels:
        b = g.bindings[str(Key(Type(vm)))]
        k = str(Key(Type(vm)))
        gen.provider_field(k, b, "ViewModelC")
    vm_entries = [(vm, gen.provider_ids["ViewModelC"][str(Key(Type(vm)))][2]) for vm, _ in g.viewmodels]

    # workers
    worker_fields = []
    for w_, impl, fac, deps in g.workers:
        provs = [gen.instance(Dep(d.key, "provider") if d.kind == "instance" else d, "SingletonC") for d in deps]
        name = gen.unique("SingletonC", lower_camel(w_.split(".")[-1]) + "_AssistedFactoryProvider")
        worker_fields.append((w_, name, f"{impl}.createFactoryProvider({fac}.create({', '.join(provs)}))"))

    # ---- emit --------------------------------------------------------------------------------
    w("package com.torletor.app.ts;\n")
    w("""import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;
""")
    w("""/**
 * The app's Dagger component, in the form Dagger 2.54 generates it (Hilt, fastInit). Written by
 * tools/di/gen-component.py from the bindings in the build; run it again when a part lands.
 */
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerTorleTorApplication_HiltComponents_SingletonC {
  private DaggerTorleTorApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }
""")
    mods = list(g.modules_with_instance.keys())
    w("  public static final class Builder {\n    private ApplicationContextModule applicationContextModule;\n")
    for m in mods:
        w(f"    private {m} {lower_camel(m.split('.')[-1])};\n")
    w("\n    private Builder() {\n    }\n\n    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {\n      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);\n      return this;\n    }\n")
    for m in mods:
        n = lower_camel(m.split('.')[-1])
        w(f"\n    public Builder {n}({m} {n}) {{\n      this.{n} = Preconditions.checkNotNull({n});\n      return this;\n    }}\n")
    w("\n    public TorleTorApplication_HiltComponents.SingletonC build() {\n      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);\n")
    for m in mods:
        n = lower_camel(m.split('.')[-1])
        w(f"      if ({n} == null) {{\n        this.{n} = new {m}();\n      }}\n")
    w("      return new SingletonCImpl(" + ", ".join(["applicationContextModule"] + [lower_camel(m.split('.')[-1]) for m in mods]) + ");\n    }\n  }\n\n")

    # builders
    def builder(name, iface, fields, params, ret_impl, ctor_args):
        s = f"  private static final class {name} implements {hc}.{iface}.Builder {{\n"
        for f_ in fields:
            s += f"    private final {IMPL_TYPES[f_]} {f_};\n"
        for t, n in params:
            s += f"\n    private {t} {n};\n"
        s += f"\n    private {name}(" + ", ".join(f"{IMPL_TYPES[f_]} {f_}" for f_ in fields) + ") {\n"
        for f_ in fields:
            s += f"      this.{f_} = {f_};\n"
        s += "    }\n"
        return s

    w(builder("ActivityRetainedCBuilder", "ActivityRetainedC", ["singletonCImpl"], [("SavedStateHandleHolder", "savedStateHandleHolder")], None, None)
      + """
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

""")
    w(builder("ActivityCBuilder", "ActivityC", ["singletonCImpl", "activityRetainedCImpl"], [("Activity", "activity")], None, None)
      + """
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

""")
    w(builder("FragmentCBuilder", "FragmentC", ["singletonCImpl", "activityRetainedCImpl", "activityCImpl"], [("Fragment", "fragment")], None, None)
      + """
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

""")
    w(builder("ViewWithFragmentCBuilder", "ViewWithFragmentC", ["singletonCImpl", "activityRetainedCImpl", "activityCImpl", "fragmentCImpl"] if False else ["singletonCImpl", "activityRetainedCImpl", "activityCImpl"], [("View", "view")], None, None).replace(
        "    private final ActivityCImpl activityCImpl;\n", "    private final ActivityCImpl activityCImpl;\n\n    private final FragmentCImpl fragmentCImpl;\n").replace(
        "ActivityCImpl activityCImpl) {\n", "ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {\n").replace(
        "      this.activityCImpl = activityCImpl;\n", "      this.activityCImpl = activityCImpl;\n      this.fragmentCImpl = fragmentCImpl;\n")
      + """
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

""")
    w(builder("ViewCBuilder", "ViewC", ["singletonCImpl", "activityRetainedCImpl", "activityCImpl"], [("View", "view")], None, None)
      + """
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

""")
    w(builder("ViewModelCBuilder", "ViewModelC", ["singletonCImpl", "activityRetainedCImpl"], [("SavedStateHandle", "savedStateHandle"), ("ViewModelLifecycle", "viewModelLifecycle")], None, None)
      + """
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

""")
    w(builder("ServiceCBuilder", "ServiceC", ["singletonCImpl"], [("Service", "service")], None, None)
      + """
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

""")
    # simple leaf components
    w("""  private static final class ViewWithFragmentCImpl extends TorleTorApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends TorleTorApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  private static final class ViewCImpl extends TorleTorApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

""")

    # the components with bindings: resolve everything first (instance() fills the tables)
    activity_text = "".join(activity_methods)
    service_text = "".join(service_methods)
    # resolving may add providers/methods; emit fields after all requests have been made
    def fields_and_switch(comp, extra_fields=()):
        s = ""
        for k, (pid, b, name, expr) in gen.provider_ids[comp].items():
            s += f"\n    private Provider<{b.key.type.java()}> {name};\n"
        for name, t, _ in extra_fields:
            s += f"\n    private Provider<{t}> {name};\n"
        return s

    def init_block(comp, args):
        s = "    @SuppressWarnings(\"unchecked\")\n    private void initialize(" + args + ") {\n"
        for k, (pid, b, name, expr) in gen.provider_ids[comp].items():
            wrap = "DoubleCheck.provider" if (b.scoped and comp == "SingletonC") else ""
            ctor = f"new SwitchingProvider<{b.key.type.java()}>(" + ", ".join(IMPL_FIELDS[comp]) + f", {pid})"
            s += f"      this.{name} = {wrap}({ctor});\n" if wrap else f"      this.{name} = {ctor};\n"
        return s

    def switching(comp):
        fields = IMPL_FIELDS[comp]
        s = f"\n    private static final class SwitchingProvider<T> implements Provider<T> {{\n"
        for f_ in fields:
            s += f"      private final {IMPL_TYPES[f_]} {f_};\n\n"
        s += "      private final int id;\n\n"
        s += "      SwitchingProvider(" + ", ".join(f"{IMPL_TYPES[f_]} {f_}" for f_ in fields) + ", int id) {\n"
        for f_ in fields:
            s += f"        this.{f_} = {f_};\n"
        s += "        this.id = id;\n      }\n\n      @SuppressWarnings(\"unchecked\")\n      @Override\n      public T get() {\n        switch (id) {\n"
        for k, (pid, b, name, expr) in gen.provider_ids[comp].items():
            e = expr
            e = re.sub(r"(?<![\w.])(savedStateHandle|viewModelLifecycle)(?![\w(])", OWN_FIELD[comp] + r".\1", e)
            s += f"          case {pid}: // {k}\n          return (T) {e};\n\n"
        s += "          default: throw new AssertionError(id);\n        }\n      }\n    }\n"
        return s

    def methods_text(comp):
        s = ""
        for k, entry in list(gen.methods[comp].items()):
            name, t, body = entry[0], entry[1], entry[2]
            param = f"{t} {entry[4]}" if len(entry) > 4 else ""
            s += f"\n    {t} {name}({param}) {{\n      {body}\n    }}\n"
        return s

    # ViewModelC
    vm_map = ("LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(" +
              (("ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(%d)" % len(vm_entries)) +
               "".join(f"\n          .put(\"{vm}\", ((Provider) {name}))" for vm, name in vm_entries) + ".build())")
              if vm_entries else "ImmutableMap.<String, javax.inject.Provider<ViewModel>>of())")
    key_map = ("LazyClassKeyMap.<Boolean>of(" +
               (("ImmutableMap.<String, Boolean>builderWithExpectedSize(%d)" % len(g.viewmodels)) +
                "".join(f"\n          .put(\"{vm}\", {hm}.KeyModule.provide())" for vm, hm in g.viewmodels) + ".build())")
               if g.viewmodels else "ImmutableMap.<String, Boolean>of())")

    # force the resolution of singleton-side tables used by the worker map before emitting
    vmc = f"""  private static final class ViewModelCImpl extends TorleTorApplication_HiltComponents.ViewModelC {{
    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;
{fields_and_switch("ViewModelC")}
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {{
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.viewModelLifecycle = viewModelLifecycleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }}

{init_block("ViewModelC", "final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam")}    }}
{methods_text("ViewModelC")}
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {{
      return {vm_map};
    }}

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {{
      return ImmutableMap.<Class<?>, Object>of();
    }}
{switching("ViewModelC")}  }}

"""
    acc = f"""  private static final class ActivityCImpl extends TorleTorApplication_HiltComponents.ActivityC {{
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;
{fields_and_switch("ActivityC")}
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {{
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }}

{init_block("ActivityC", "final Activity activityParam")}    }}
{methods_text("ActivityC")}
{activity_text}
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {{
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }}

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {{
      return {key_map};
    }}

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {{
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }}

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {{
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }}

    @Override
    public ViewComponentBuilder viewComponentBuilder() {{
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }}
{switching("ActivityC")}  }}

"""
    arc = """  private static final class ActivityRetainedCImpl extends TorleTorApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

"""
    svc = f"""  private static final class ServiceCImpl extends TorleTorApplication_HiltComponents.ServiceC {{
    private final Service service;

    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;
{fields_and_switch("ServiceC")}
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {{
      this.singletonCImpl = singletonCImpl;
      this.service = serviceParam;
      initialize(serviceParam);
    }}

{init_block("ServiceC", "final Service serviceParam")}    }}
{methods_text("ServiceC")}
{service_text}{switching("ServiceC")}  }}

"""
    # singleton: resolve worker map, then emit
    wm = ("ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("
          + ", ".join(f"\"{w_}\", ((Provider) {name})" for w_, name, _ in worker_fields) + ")") if len(worker_fields) <= 5 else \
        ("ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(%d)" % len(worker_fields)
         + "".join(f".put(\"{w_}\", ((Provider) {name}))" for w_, name, _ in worker_fields) + ".build()")
    sm_text = "\n".join("    " + m for m, _ in singleton_methods)
    single_fields = "".join(f"\n    private javax.inject.Provider<{w_.split('.')[-1]}_AssistedFactory> {name};\n".replace(w_.split('.')[-1] + "_AssistedFactory", w_ + "_AssistedFactory") for w_, name, _ in worker_fields)
    single_init_workers = "".join(f"      this.{name} = SingleCheck.provider({expr});\n" for w_, name, expr in worker_fields)
    mod_fields = "".join(f"\n    final {m} {lower_camel(m.split('.')[-1])};\n" for m in mods)
    mod_params = "".join(f", {m} {lower_camel(m.split('.')[-1])}Param" for m in mods)
    mod_assign = "".join(f"      this.{lower_camel(m.split('.')[-1])} = {lower_camel(m.split('.')[-1])}Param;\n" for m in mods)
    # render singleton text last: other components may have added singleton providers/methods
    sc_head = f"""  private static final class SingletonCImpl extends TorleTorApplication_HiltComponents.SingletonC {{
    final ApplicationContextModule applicationContextModule;
{mod_fields}
    private final SingletonCImpl singletonCImpl = this;
"""
    body_rest = f"""
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam{mod_params}) {{
      this.applicationContextModule = applicationContextModuleParam;
{mod_assign}      initialize(applicationContextModuleParam);
    }}

    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {{
      return {wm};
    }}

{sm_text}

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {{
      return new ActivityRetainedCBuilder(singletonCImpl);
    }}

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {{
      return new ServiceCBuilder(singletonCImpl);
    }}
"""
    sc_fields = fields_and_switch("SingletonC") + single_fields
    sc_init = init_block("SingletonC", "final ApplicationContextModule applicationContextModuleParam") + single_init_workers + "    }\n"
    sc_methods = methods_text("SingletonC")
    sc_switch = switching("SingletonC")
    w(vmc)
    w(acc)
    w(arc)
    w(svc)
    w(sc_head + sc_fields + body_rest + "\n" + sc_init + sc_methods + sc_switch + "  }\n}\n")
    return "".join(out), gen


if __name__ == "__main__":
    main()
