#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml): what the Android Gradle plugin would do.

1. Lays out target/src-main: the first commit's sources less those in build/excluded.txt.
2. Unpacks the AARs that Maven copied to target/aar (the Tangram stack converted to AndroidX by
   jetifier first): their classes into target/classes (test AARs into target/test-classes).
3. Compiles src/main/res and each AAR's res with aapt2 and links them against Debian's
   framework-res.apk, each resource pinned to the id of the project's R.java files; src/main/assets
   goes into the same resources.ap_.
4. Writes the library R classes and Robolectric's test_config.properties.

androidx.core 1.9 declares `android:lStar` (API 31) in its ColorStateListItem styleable, which
Debian's framework-res (API 29) lacks: the attribute is left out of the AAR resources for the link
and put back into the generated library R classes with the runtime framework's id (android-all 35).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
JETIFY = ("tangram", "vlayout", "virtualview", "ultraviewpager")
# The order in which library resources override each other (last wins); the app comes after all.
LAST = ("appcompat-resources", "appcompat", "constraintlayout", "material")
STRICT = True  # an id of R.java that did not land fails the build
# Framework attributes newer than framework-res.apk, with their ids in the runtime framework.
NEWER_ATTRS = {"lStar": 0x01010647}


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("%s failed:\n%s%s" % (cmd[0], r.stdout, r.stderr))
    return r.stdout


def lay_out_sources():
    excluded = set()
    path = os.path.join(ROOT, "build/excluded.txt")
    if os.path.exists(path):
        excluded = {l.strip() for l in open(path) if l.strip() and not l.startswith("#")}
    out = os.path.join(T, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(out, rel))


def without_newer_attrs(res, name):
    """res, or a copy of it without references to NEWER_ATTRS (declared in a styleable or set)."""
    pattern = re.compile(r'\s*<attr name="android:(%s)"\s*/>|\s+android:(%s)="[^"]*"'
                         % (("|".join(NEWER_ATTRS),) * 2))
    hits = [f for f in glob.glob(os.path.join(res, "*/*.xml"))
            if pattern.search(open(f, encoding="utf-8").read())]
    if not hits:
        return res
    copy = os.path.join(T, "aar/res-older", name)
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy)
    for f in hits:
        out = os.path.join(copy, os.path.relpath(f, res))
        open(out, "w", encoding="utf-8").write(pattern.sub("", open(f, encoding="utf-8").read()))
    return copy


def put_back_newer_attrs(gen):
    """Adds NEWER_ATTRS back into the styleables of the generated R classes that declare them
    (androidx.core's ColorStateListItem): the id in its sorted place in the array, the index field,
    and the later indexes moved up by one."""
    for r in glob.glob(os.path.join(gen, "**/R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        for styleable, attr in (("ColorStateListItem", "lStar"),):
            array = re.search(r"(public static (?:final )?int\[\] %s\s*=\s*\{)([^}]*)(\};)" % styleable, text)
            if not array or re.search(r"\b%s_android_%s\b" % (styleable, attr), text):
                continue
            ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
            at = sum(1 for i in ids if i < NEWER_ATTRS[attr])
            ids.insert(at, NEWER_ATTRS[attr])
            text = text[:array.start()] + array.group(1) + ", ".join("0x%08x" % i for i in ids) + array.group(3) + text[array.end():]
            index = re.compile(r"(public static (?:final )?int %s_\w+\s*=\s*)(\d+)(;)" % styleable)
            text = index.sub(lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= at)) + m.group(3), text)
            first = index.search(text)
            text = text[:first.start()] + "public static int %s_android_%s=%d;\n      " % (styleable, attr, at) + text[first.start():]
        open(r, "w", encoding="utf-8").write(text)


def unpack_aars():
    """Returns [(name, unpacked dir)] of the main AARs."""
    done = []
    jetified = os.path.join(T, "aar/jetified")
    os.makedirs(jetified, exist_ok=True)
    todo = []
    for aar in glob.glob(os.path.join(T, "aar/main/*.aar")):
        name = os.path.basename(aar)[:-4]
        if name.rsplit("-", 1)[0] in JETIFY:
            out = os.path.join(jetified, name + ".aar")
            if not os.path.exists(out):
                todo += [aar, out]
    if todo:
        run("java", "-cp", os.path.join(T, "jetifier/*"), os.path.join(ROOT, "build/Jetify.java"), *todo)
    aars = [(a, "main") for a in glob.glob(os.path.join(T, "aar/main/*.aar"))
            if os.path.basename(a)[:-4].rsplit("-", 1)[0] not in JETIFY]
    aars += [(a, "main") for a in glob.glob(os.path.join(jetified, "*.aar"))]
    aars += [(a, "test") for a in glob.glob(os.path.join(T, "aar/test/*.aar"))]
    for aar, kind in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aar/x", name)
        classes = os.path.join(T, "classes" if kind == "main" else "test-classes")
        if not os.path.exists(os.path.join(dest, ".done")):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            open(os.path.join(dest, ".done"), "w").close()
        os.makedirs(classes, exist_ok=True)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n.endswith((".class", ".kotlin_module"))])
        if kind == "main":
            done.append((name, dest))
    return done


def r_java_entries():
    """{(type, name): id} from the project's R.java files."""
    entries = {}
    field = re.compile(r"public static (?:final )?int ([A-Za-z0-9_]+)\s*=\s*(\d+)\s*;")
    for r in glob.glob(os.path.join(SRC, "**/R.java"), recursive=True):
        kind = None
        for line in open(r, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = field.search(line)
            if m and kind != "styleable":
                entries[(kind, m.group(1))] = int(m.group(2))
    return entries


def resource_names(res_dirs):
    """Every resource name defined in the given res folders, by type."""
    names = {}
    item = re.compile(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"(?:[^>]*?type="(\w+)")?')
    for res in res_dirs:
        for d in os.listdir(res):
            kind = d.split("-")[0]
            path = os.path.join(res, d)
            for f in os.listdir(path):
                if kind != "values":
                    names.setdefault(kind, set()).add(f.split(".")[0])
                    continue
                for tag, name, typ in item.findall(open(os.path.join(path, f), encoding="utf-8").read()):
                    tag = {"declare-styleable": "styleable", "string-array": "array",
                           "integer-array": "array", "array": "array"}.get(tag, tag)
                    names.setdefault(typ if tag == "item" and typ else tag, set()).add(name)
    return names


def main():
    lay_out_sources()
    aars = unpack_aars()
    res_out = os.path.join(T, "res")
    os.makedirs(res_out, exist_ok=True)
    libs, packages, res_dirs = [], [], []
    for name, dest in sorted(aars, key=lambda a: (a[0].rsplit("-", 1)[0] in LAST and
                                                  LAST.index(a[0].rsplit("-", 1)[0]) + 1, a[0])):
        res = os.path.join(dest, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        res = without_newer_attrs(res, name)
        res_dirs.append(res)
        out = os.path.join(res_out, name + ".zip")
        if not os.path.exists(out):
            run("aapt2", "compile", "--dir", res, "-o", out)
        libs.append(out)
        m = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read())
        packages.append(m.group(1))

    # Ids for every R.java id, so that any layout may refer to them (build-generated).
    entries = r_java_entries()
    gen_res = os.path.join(T, "res-gen")
    os.makedirs(os.path.join(gen_res, "values"), exist_ok=True)
    with open(os.path.join(gen_res, "values/ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '    <item type="id" name="%s"/>\n' % n for k, n in sorted(entries) if k == "id"))
    app_res = os.path.join(ROOT, "src/main/res")
    app = [os.path.join(res_out, "gen.zip")]
    run("aapt2", "compile", "--dir", gen_res, "-o", app[0])
    if os.path.isdir(app_res) and os.listdir(app_res):
        app.append(os.path.join(res_out, "app.zip"))
        run("aapt2", "compile", "--dir", app_res, "-o", app[1])
        res_dirs.append(app_res)

    # Pin each resource to its R.java id. A style `A_B` of R.java is `A.B` in XML.
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    table = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    names = resource_names(res_dirs)
    names.setdefault("id", set()).update(n for k, n in entries if k == "id")
    pinned = {}
    for (kind, name), rid in sorted(entries.items()):
        known = names.get(kind, set())
        real = name if name in known else next(
            (n for n in sorted(known) if n.replace(".", "_") == name), name)
        pinned[(kind, real)] = rid
    stable = os.path.join(T, "stable-ids.txt")
    with open(stable, "w") as f:
        for (kind, name), rid in sorted(pinned.items()):
            f.write("%s:%s/%s = 0x%08x\n" % (table, kind, name, rid))

    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    symbols = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "--manifest", manifest,
           "-I", FRAMEWORK, "--auto-add-overlay", "--non-final-ids", "--stable-ids", stable,
           "--java", gen, "--custom-package", "com.ixdalio.qx",
           "--extra-packages", ":".join(sorted(set(packages)) + [table]),
           "--output-text-symbols", symbols]
    for lib in libs + app:
        cmd += ["-R", lib]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    run(*cmd)
    put_back_newer_attrs(gen)
    # R classes that the project already has stay as they are.
    for r in glob.glob(os.path.join(gen, "**/R.java"), recursive=True):
        if os.path.exists(os.path.join(SRC, os.path.relpath(r, gen))):
            os.remove(r)

    landed = {}
    for line in open(symbols):
        p = line.split()
        if len(p) == 4 and p[0] == "int":
            landed[(p[1], p[2])] = int(p[3], 16)
    # R.txt names a style `A.B` as `A_B`.
    missing = sorted("%s/%s" % k for k, rid in pinned.items()
                     if landed.get((k[0], k[1].replace(".", "_"))) != rid)
    report = os.path.join(T, "unlanded-ids.txt")
    with open(report, "w") as f:
        f.write("".join(m + "\n" for m in missing))
    if missing:
        print("pinned ids not landed: %d of %d (list: %s)" % (len(missing), len(pinned), report))
        if STRICT:
            sys.exit(1)

    config = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixdalio.qx\n"
                % (manifest, os.path.join(T, "resources.ap_")))


main()
