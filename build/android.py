#!/usr/bin/env python3
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the app's
# and the libraries' resources with Debian's aapt, writes the R classes, BuildConfig and the config that
# Robolectric reads. Run from the project's root.
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.dortedex.abc"
GEN = os.path.join(T, "generated-sources", "android")
LIBS = os.path.join(T, "aar")


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper().startswith("META-INF/") and n.upper().endswith((".SF", ".RSA", ".DSA")):
                continue
            if n == "module-info.class" or n.endswith("/module-info.class"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def unpack(aar_dir, classes):
    """Unzips each AAR under target/aar and its classes into the given class folder; returns the folders."""
    out = []
    for aar in sorted(glob.glob(os.path.join(T, aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(LIBS, name)
        out.append(d)
        if os.path.exists(os.path.join(d, ".done")):
            continue
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                extract_jar(jar, classes)
        fix_res(os.path.join(d, "res"))
        open(os.path.join(d, ".done"), "w").close()
    return out


# android: attributes that the framework table given to aapt (API 29) does not know.
NEW_ATTRS = None


def framework_attrs():
    global NEW_ATTRS
    if NEW_ATTRS is None:
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        NEW_ATTRS = set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", dump))
    return NEW_ATTRS


def dedupe_attrs(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)


def fix_res(res):
    """Rewrites what aapt 1 rejects in newer library resources."""
    if not os.path.isdir(res):
        return
    known = framework_attrs()
    newer = set()
    for d in glob.glob(os.path.join(res, "*-v*")):
        v = re.search(r"-v(\d+)$", d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(d)
    macros, fractions = {}, set()
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
        fractions.update(re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', open(f, encoding="utf-8").read()))
    for f in files:
        src = open(f, encoding="utf-8").read()
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", src)
        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", s)
        s = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r"\1", s)
        s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', s)
        s = re.sub(r"@dimen/([\w.]+)", lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), s)
        # Attributes of newer platforms: local stand-ins in styleables (so the libraries' R fields stay),
        # dropped from styles and views.
        for name in re.findall(r'<attr name="android:(\w+)"\s*/>', s):
            if name not in known:
                newer.add(name)
        s = re.sub(r'<attr name="android:(\w+)"\s*/>',
                   lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}"/>', s)
        s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in known else "", s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", s)
        s = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in known else "@null", s)
        s = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe_attrs, s, flags=re.S)
        if "/layout" in f:
            s = s.replace('"@id/', '"@+id/')
        if s != src:
            open(f, "w", encoding="utf-8").write(s)
    open(os.path.join(os.path.dirname(res), "newer-attrs.txt"), "w").write("\n".join(sorted(newer)))


def manifest_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return found.group(1) if found else None


def symbols(txt):
    """R.txt rows: (type, class, name) -> value text."""
    out = {}
    for line in open(txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_r(package, rows, dest):
    classes = {}
    for (cls, name), (typ, value) in sorted(rows.items()):
        classes.setdefault(cls, []).append((typ, name, value))
    lines = [f"package {package};", "", "public final class R {"]
    for cls, fields in sorted(classes.items()):
        lines.append(f"  public static final class {cls} {{")
        for typ, name, value in fields:
            lines.append(f"    public static {typ} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def drop_stale_generated(classes):
    """Deletes the classes compiled from the last kapt run's sources: kapt sees target/classes, and Dagger
    generates no factory that it finds there already (javac then misses the source)."""
    gen = os.path.join(T, "generated-sources", "kapt", "compile")
    for src in glob.glob(os.path.join(gen, "**", "*.java"), recursive=True):
        base = os.path.join(classes, os.path.relpath(src, gen)[:-5])
        for c in [base + ".class"] + glob.glob(glob.escape(base) + "$*.class"):
            if os.path.exists(c):
                os.remove(c)


def main():
    classes = os.path.join(T, "classes")
    drop_stale_generated(classes)
    libs = unpack("aars", classes)
    runtime = {os.path.basename(d) for d in libs}
    test_libs = [d for d in unpack("test-aars", os.path.join(T, "test-classes")) if os.path.basename(d) not in runtime]
    app_res = os.path.join(T, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src", "main", "res"), app_res)
    newer = set()
    for d in libs:
        f = os.path.join(d, "newer-attrs.txt")
        if os.path.exists(f):
            newer.update(open(f).read().split())
    with open(os.path.join(app_res, "values", "newer_platform_attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <attr name="android_{n}" format="reference|color|float|dimension|integer|string|boolean"/>\n'
                                          for n in sorted(newer)) + "</resources>\n")
    out = os.path.join(T, "android")
    os.makedirs(out, exist_ok=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--min-sdk-version", "23",
           "--target-sdk-version", "35", "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", app_res]
    for d in libs:
        # ExoPlayer 2's UI resources clash with media3-ui's, which define the same names.
        if os.path.isdir(os.path.join(d, "res")) and not os.path.basename(d).startswith("exoplayer-ui-"):
            cmd += ["-S", os.path.join(d, "res")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", out, "-F", os.path.join(out, "resources.ap_")]
    subprocess.run(cmd, check=True)
    app = symbols(os.path.join(out, "R.txt"))
    for d in libs + test_libs:
        package, txt = manifest_package(d), os.path.join(d, "R.txt")
        if package and package != PACKAGE and os.path.exists(txt):
            rows = {k: app[k] for k in symbols(txt) if k in app}
            write_r(package, rows, GEN)
    build_config = os.path.join(GEN, *PACKAGE.split("."), "BuildConfig.java")
    open(build_config, "w").write(
        f"package {PACKAGE};\n\npublic final class BuildConfig {{\n"
        f"  public static final boolean DEBUG = true;\n"
        f"  public static final String APPLICATION_ID = \"{PACKAGE}\";\n}}\n")
    config = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write(
        f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
        f"android_resource_apk={os.path.join(out, 'resources.ap_')}\n"
        f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
