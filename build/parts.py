#!/usr/bin/env python3
# The build by parts: recomputes pom.xml's list of first-commit files not yet in the build and the README's
# list of them with reasons. Run from the project's root:
#   python3 build/parts.py           tries the files of the current list again after their lines are removed
#   python3 build/parts.py --fresh   starts from an empty list (slower)
#   python3 build/parts.py --readme  only rewrites the README's list
# It compiles (mvn -o compile), adds every staged file with a compile error to the list and repeats until the
# rest compiles. build/parts.tsv holds the files kept out although they compile ("keep") and the reasons that
# stand instead of the first compile error ("reason", by path prefix).
import json, os, re, subprocess, sys

POM, README, MARK = "pom.xml", "README.md", "<!-- NOT-YET-IN-BUILD -->"
LIB = "target/lib-classes"
rules = [l.rstrip("\n").split("\t") for l in open("build/parts.tsv", encoding="utf-8") if l.strip()]
keep = {p: why for kind, p, why in rules if kind == "keep"}
over = [(p, why) for kind, p, why in rules if kind == "reason"]


def listed():
    s = open(README, encoding="utf-8").read()
    return dict(re.findall(r"^- `([^`]+)`: (.*)$", s[s.index("<!-- EXCLUDED -->"):], re.M))


def write_pom(ex):
    s = re.sub(r"\s*<exclude>[^<]+</exclude>", "", open(POM, encoding="utf-8").read())
    open(POM, "w", encoding="utf-8").write(
        s.replace(MARK, MARK + "".join(f"\n                    <exclude>{e}</exclude>" for e in sorted(ex))))


def write_readme(ex, reasons):
    rows = [f"- `{f}`: " + (keep.get(f) or next((w for p, w in over if f.startswith(p)), None)
                            or reasons.get(f, "depends on files not yet in the build")).replace("`", "'")
            for f in sorted(ex)]
    s = open(README, encoding="utf-8").read()
    a, b = s.index("<!-- EXCLUDED -->"), s.index("<!-- /EXCLUDED -->")
    open(README, "w", encoding="utf-8").write(s[:a] + "<!-- EXCLUDED -->\n" + "\n".join(rows) + "\n" + s[b:])


def errors(log):
    """First error of each staged file (and of the Kotlin files behind kapt's stubs)."""
    out, lines = {}, log.splitlines()
    for n, l in enumerate(lines):
        m = re.search(r"target/staged/java/(\S+?\.(?:kt|java))", l)
        if m and ("error" in l or l.startswith("[ERROR]")):
            r = re.sub(r"^.*?\.(kt|java):(\[[\d,]+\]|[\d:]+)\s*(error:)?\s*", "", l).strip()
            if r.startswith("cannot find symbol"):
                sym = next((x for x in lines[n + 1:n + 5] if "symbol:" in x), "")
                r += " " + " ".join(sym.replace("symbol:", "").split())
            out.setdefault(m.group(1), r)
        m = re.search(r"kaptStubs/compile/(\S+?)\.java:\d+: error: (.*)", l)
        if m:
            d, name = os.path.split(m.group(1))
            src = os.path.join("src/main/java", d)
            for f in sorted(os.listdir(src)) if os.path.isdir(src) else []:
                if f.endswith(".kt") and (f == name + ".kt" or re.search(
                        r"\b(class|interface|object)\s+" + name + r"\b", open(os.path.join(src, f), encoding="utf-8").read())):
                    out.setdefault(os.path.join(d, f), "kapt: " + m.group(2))
                    break
    return out


def main():
    reasons = listed()
    if "--readme" in sys.argv:
        write_readme(set(re.findall(r"<exclude>([^<]+)</exclude>", open(POM).read())), reasons)
        return
    ex = set(keep) | (set() if "--fresh" in sys.argv else set(re.findall(r"<exclude>([^<]+)</exclude>", open(POM).read())))
    if not os.path.isdir(LIB):
        subprocess.run("rm -rf target/aar target/classes && mvn -B -q "
                       "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies@copy-aars "
                       "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies@copy-test-aars "
                       "org.codehaus.mojo:exec-maven-plugin:3.5.0:exec@android-resources && cp -r target/classes " + LIB,
                       shell=True, check=True)
    for i in range(60):
        write_pom(ex)
        subprocess.run("rm -rf target/classes target/kapt-classes && cp -r " + LIB + " target/classes", shell=True, check=True)
        r = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True)
        log = r.stdout + r.stderr
        open("target/parts.log", "w").write(log)
        bad = {f: why for f, why in errors(log).items() if f not in ex}
        print(f"round {i}: {len(bad)} more files out, {len(ex)} out before", flush=True)
        if "BUILD SUCCESS" in log or not bad:
            if "BUILD SUCCESS" not in log:
                print("errors outside the staged files: see target/parts.log")
            break
        reasons.update(bad)
        ex |= set(bad)
    write_pom(ex)
    write_readme(ex, reasons)


if __name__ == "__main__":
    main()
