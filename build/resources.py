#!/usr/bin/env python3
"""Build step: AAR classes onto the class path, resources through Debian's aapt2, R classes.

Called by the pom (generate-sources) with the build folder. Reads <target>/aars.txt (every AAR
on the test class path) and <target>/aars-main.txt (those of the main class path):
  1. unpacks each AAR; classes.jar and libs/*.jar go into target/classes (test-only AARs into
     target/test-classes);
  2. copies each AAR's res, patched where framework-res.apk (API 29) lacks what it names;
  3. compiles src/main/res and them with aapt2 and links them against framework-res.apk into
     target/resources.ap_;
  4. writes R classes: every symbol for the app's own packages, each library's own symbols
     (its R.txt) for its package, with the values of this link;
  5. tells Robolectric where the manifest, resources and assets are.
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zoho.android.documentscanner"
# The project's own packages whose R the code uses: they get the whole table, as an app does.
OWN_R_PACKAGES = [
    APP_PACKAGE, "com.zoho.sign.sdk", "com.zoho.shapes", "com.zoho.sheet.android.ocr.sheetview",
    "com.zoho.scanner.engine.ui", "com.zoho.notebook.sdk.ui", "com.zoho.apptics.core",
    "com.zoho.accounts.zohoaccounts", "com.zoho.zdcore", "com.zoho.zanalytics.inappupdates",
    "com.zoho.scanner", "com.zoho.android.scannerlibrary",
]
VERSION_QUALIFIER = re.compile(r"-v(\d+)(?=-|$)")


def read_paths(name, target):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def extract_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.endswith("module-info.class") or \
                    re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", name):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def patch_values(text):
    text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id name=(\"[^\"]*\")>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen name="([^"]*)">(\s*[\d.]+%\s*)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def copy_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        m = VERSION_QUALIFIER.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, name), "rb").read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = re.sub(r"<macro name=\"[^\"]*\">.*?</macro>", "", text, flags=re.S)
                    text = patch_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                for key, value in macros.items():
                    text = text.replace('"@macro/%s"' % key, '"%s"' % value)
                    text = text.replace(">@macro/%s<" % key, ">%s<" % value)
                data = text.encode("utf-8")
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            with open(os.path.join(dest, folder, name), "wb") as f:
                f.write(data)


def read_macros(res):
    macros = {}
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            text = open(os.path.join(res, folder, name), encoding="utf-8").read()
            for key, value in re.findall(r"<macro name=\"([^\"]*)\">(.*?)</macro>", text, re.S):
                macros[key] = value.strip()
    # a macro may name another
    for _ in range(3):
        for key, value in macros.items():
            if value.startswith("@macro/"):
                macros[key] = macros.get(value[7:], value)
    return macros


def unpack(aars, target, test_only):
    """Returns [(package, res dir or None, R.txt text)] in class path order."""
    libs = []
    aar_dir = os.path.join(target, "aars")
    for path in aars:
        stem = os.path.splitext(os.path.basename(path))[0]
        dest = os.path.join(aar_dir, stem)
        done = os.path.join(dest, ".done")
        if not os.path.exists(done):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            classes = os.path.join(target, "test-classes" if path in test_only else "classes")
            with zipfile.ZipFile(path) as aar:
                names = aar.namelist()
                for name in names:
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        extract_jar(aar.read(name), classes)
                    elif name in ("AndroidManifest.xml", "R.txt") or name.startswith("res/"):
                        if not name.endswith("/"):
                            aar.extract(name, os.path.join(dest, "raw"))
            raw_res = os.path.join(dest, "raw", "res")
            if os.path.isdir(raw_res):
                copy_res(raw_res, os.path.join(dest, "res"), read_macros(raw_res))
            open(done, "w").close()
        manifest = os.path.join(dest, "raw", "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        rtxt = os.path.join(dest, "raw", "R.txt")
        res = os.path.join(dest, "res")
        libs.append((package, res if os.path.isdir(res) else None,
                     open(rtxt).read() if os.path.exists(rtxt) else ""))
    return libs


def parse_rtxt(text):
    """{(type, name): (java type, value)} in file order."""
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def styleable_groups(symbols):
    """{styleable: (array ids, [(field, index)])} from R.txt symbols in file order."""
    groups, current = {}, None
    for (kind, name), (jtype, value) in symbols.items():
        if kind != "styleable":
            continue
        if jtype == "int[]":
            ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            current = groups[name] = (ids, [])
        elif current is not None:
            current[1].append((name, int(value)))
    return groups


def add_framework_attrs(table, libs):
    """Puts back into their styleables the framework attrs that framework-res.apk (API 29) lacks
    (android:lStar, taken out of the libraries' values for the link): the libraries' classes
    read their index fields (ColorStateListInflaterCompat reads ColorStateListItem_android_lStar
    whenever a colour state list is inflated) and the run time's framework has them. The ids
    come from the library's R.txt; each array stays sorted and its indices follow."""
    linked = styleable_groups(table)
    for _, _, rtxt in libs:
        for name, (lib_ids, lib_fields) in styleable_groups(parse_rtxt(rtxt)).items():
            if name not in linked:
                continue
            ids, fields = linked[name]
            for field, index in lib_fields:
                if not field.startswith(name + "_android_") or ("styleable", field) in table:
                    continue
                ids.append(lib_ids[index])
                fields.append((field, len(ids) - 1))
                order = sorted(range(len(ids)), key=lambda i: ids[i])
                where = {old: new for new, old in enumerate(order)}
                ids[:] = [ids[i] for i in order]
                fields[:] = [(f, where[i]) for f, i in fields]
                table[("styleable", name)] = ("int[]", "{ %s }" % ", ".join("0x%08x" % i for i in ids))
                for f, i in fields:
                    table[("styleable", f)] = ("int", str(i))


def write_r(package, symbols, out_dir):
    by_type = {}
    for (kind, name), (jtype, value) in symbols.items():
        by_type.setdefault(kind, []).append((name, jtype, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name, jtype, value in by_type[kind]:
            if jtype == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(out_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    target = os.path.abspath(sys.argv[1])
    aars = read_paths("aars.txt", target)
    main_aars = set(read_paths("aars-main.txt", target))
    libs = unpack(aars, target, set(aars) - main_aars)

    res_dirs = [os.path.join(ROOT, "src/main/res")] + [r for p, r, t in libs if r]
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    assets = os.path.join(ROOT, "src/main/assets")
    stamp = hashlib.sha1()
    for d in res_dirs + [manifest, assets, os.path.abspath(__file__)]:
        if not os.path.exists(d):
            continue
        for base, _, files in sorted(os.walk(d)) if os.path.isdir(d) else [("", [], [d])]:
            for name in sorted(files):
                p = os.path.join(base, name)
                stamp.update(p.encode() + str(os.path.getmtime(p)).encode())
    stamp_file = os.path.join(target, "resources.stamp")
    r_dir = os.path.join(target, "generated-sources", "r")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp.hexdigest() \
            and os.path.isdir(r_dir):
        return
    aapt_out = os.path.join(target, "aapt")
    shutil.rmtree(aapt_out, ignore_errors=True)
    os.makedirs(aapt_out)
    # aapt2 (Debian's aapt package) pins every type, anim (0x7f01) and attr (0x7f04) included;
    # the -R overlays go lowest priority first, so the app's res wins
    flat = os.path.join(target, "flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    cmd = ["aapt2", "link", "--auto-add-overlay", "--manifest", manifest, "-I", FRAMEWORK,
           "-o", os.path.join(target, "resources.ap_"), "--java", aapt_out,
           "--output-text-symbols", os.path.join(aapt_out, "R.txt")]
    for i, d in reversed(list(enumerate(res_dirs))):
        compiled = os.path.join(flat, "%03d.zip" % i)
        result = subprocess.run(["aapt2", "compile", "--dir", d, "-o", compiled],
                                capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            sys.exit("aapt2 compile failed: " + d)
        cmd += ["-R", compiled]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt2 link failed")

    table = parse_rtxt(open(os.path.join(aapt_out, "R.txt")).read())
    add_framework_attrs(table, libs)
    shutil.rmtree(r_dir, ignore_errors=True)
    for package in OWN_R_PACKAGES:
        write_r(package, table, r_dir)
    written = set(OWN_R_PACKAGES)
    for package, _, rtxt in libs:
        if package in written:
            continue
        written.add(package)
        write_r(package, {k: table[k] for k in parse_rtxt(rtxt) if k in table}, r_dir)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src/main/res"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    with open(stamp_file, "w") as f:
        f.write(stamp.hexdigest())


if __name__ == "__main__":
    main()
