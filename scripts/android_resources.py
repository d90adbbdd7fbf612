#!/usr/bin/env python3
"""The build's Android step, run by Maven in generate-sources.

Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
res into target/lib-res), adapts the libraries' res to what Debian's aapt 1 reads, compiles them
with src/main/res into target/resources.ap_ (the file Robolectric loads) and writes the R classes
of the libraries into target/generated-sources/r.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
lib_res = os.path.join(target, "lib-res")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"
all_package = "androidx_resources.all"


def unpack_classes(jar, into):
    with zipfile.ZipFile(jar) as j:
        for c in j.namelist():
            if c.endswith(".class") and not c.startswith("META-INF/") or c.endswith(".kotlin_module"):
                j.extract(c, into)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(lib_res, name)
    stamp = os.path.join(out, ".unpacked")
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, out)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_classes(z.extract(entry, out), classes)
            if os.path.isdir(os.path.join(out, "res")):
                adapt(os.path.join(out, "res"))
            open(stamp, "w").close()
    res = os.path.join(out, "res")
    return package, (res if os.path.isdir(res) else None)


def adapt(res):
    """Rewrites what aapt 1 (API 29) can't read."""
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if not folder.startswith("values"):
                continue
            text = open(os.path.join(res, folder, f), encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
    declared_ids, layout_ids = set(), set()
    for folder in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", new)
            for _ in range(5):
                new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = extract_inline(res, folder, f, new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
            if folder.startswith("values"):
                declared_ids.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', new))
                declared_ids.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', new))
            else:
                layout_ids.update(re.findall(r'@\+id/([\w.]+)', new))
    missing = sorted(layout_ids - declared_ids)
    if missing:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "forward_ids.xml"), "w") as out:
            out.write("<resources>\n")
            out.writelines('  <item type="id" name="%s"/>\n' % i for i in missing)
            out.write("</resources>\n")


def extract_inline(res, folder, f, text):
    """Moves inline <aapt:attr> resources into files of their own, innermost first."""
    pattern = re.compile(r'<aapt:attr name="([^"]+)">((?:(?!<aapt:attr).)*?)</aapt:attr>', re.S)
    count = 0
    while True:
        m = pattern.search(text)
        if not m:
            return text
        count += 1
        body = m.group(2).strip()
        root = re.match(r"<([\w.-]+)", body).group(1)
        kind = "animator" if root in ("objectAnimator", "animator", "set", "propertyValuesHolder") else "drawable"
        name = "%s__%s_%d" % (f[:-4], folder.replace("-", "_"), count)
        if "xmlns:android" not in body:
            body = body.replace("<" + root, '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % root, 1)
        os.makedirs(os.path.join(res, kind), exist_ok=True)
        with open(os.path.join(res, kind, name + ".xml"), "w", encoding="utf-8") as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")
        stack = []
        for tag in re.finditer(r"<(/?)([\w:.-]+)[^>]*?(/?)>", text[:m.start()]):
            if tag.group(1):
                stack.pop()
            elif not tag.group(3):
                stack.append(tag)
        gt = stack[-1].end() - 1
        text = (text[:gt] + ' %s="@%s/%s"' % (m.group(1), kind, name) + text[gt:m.start()]
                + text[m.end():])


def main():
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for aar in sorted(os.listdir(aars)):
        if aar.endswith(".aar"):
            libraries.append(unpack(os.path.join(aars, aar)))
    # test-only AARs (androidx.test, which Robolectric calls): their classes alone
    test_aars = os.path.join(target, "test-aars")
    for aar in sorted(os.listdir(test_aars)) if os.path.isdir(test_aars) else []:
        if not aar.endswith(".aar") or os.path.exists(os.path.join(aars, aar)):
            continue
        with zipfile.ZipFile(os.path.join(test_aars, aar)) as z:
            unpack_classes(z.extract("classes.jar", os.path.join(target, "test-aars", aar[:-4])),
                           os.path.join(target, "test-aar-classes"))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
               "-S", os.path.join(base, "src/main/res")]
    for _, res in libraries:
        if res:
            command += ["-S", res]
    command += ["-I", framework, "--custom-package", all_package, "-m", "-J", gen,
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)

    all_r = os.path.join(gen, *all_package.split("."), "R.java")
    text = open(all_r).read().replace("public static final class", "public static class")
    open(all_r, "w").write(text)
    types = re.findall(r"public static class (\w+) \{", text)
    own = set()
    for root, _, files in os.walk(os.path.join(base, "src/main/java")):
        if "R.java" in files:
            own.add(os.path.relpath(root, os.path.join(base, "src/main/java")).replace(os.sep, "."))
    for package in sorted({p for p, _ in libraries} - own):
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as out:
            out.write("package %s;\n\npublic final class R {\n" % package)
            out.writelines("  public static final class %s extends %s.R.%s {}\n" % (t, all_package, t)
                           for t in types)
            out.write("}\n")


main()
