// Build step of pom.xml (run as `java tools/AndroidBuild.java <project dir> <framework-res.apk>`):
// the Android Gradle plugin's part, done with Debian's aapt (v1).
//  1. the classes of every AAR in target/aars go into target/classes;
//  2. the app's res and the AARs' res are compiled into target/resources.ap_, with the committed R ids kept
//     (a public.xml made from the committed R classes);
//  3. the libraries' R classes are compiled into target/classes (the app's own R classes are committed);
//  4. Robolectric is told where the manifest and the resources are (com/android/tools/test_config.properties).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main sets project and target first; writeTestConfig and prepareAppRes resolve their outputs
 * against target, so they need that done.
 */
public class AndroidBuild {
    static Path project, target;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        target = project.resolve("target");
        Path frameworkRes = Paths.get(args[1]);
        Path apk = target.resolve("resources.ap_");
        Path appRes = project.resolve("src/main/res"), manifest = project.resolve("src/main/AndroidManifest.xml");
        Path javaSrc = project.resolve("src/main/java");
        // The app's classes of an earlier build would tell Hilt its root is processed already: kapt then makes no component.
        for (String old : List.of("com/velronia", "com/dynatrace", "dagger/hilt/internal/aggregatedroot/codegen",
                "dagger/hilt/internal/processedrootsentinel/codegen"))
            deleteTree(target.resolve("classes").resolve(old));
        // Only files whose names start with _com_velronia are deleted; the others in the folder
        // stay.
        Path deps = target.resolve("classes/hilt_aggregated_deps");
        if (Files.isDirectory(deps)) try (Stream<Path> s = Files.list(deps)) {
            for (Path f : (Iterable<Path>) s.filter(f -> f.getFileName().toString().startsWith("_com_velronia"))::iterator) Files.delete(f);
        }
        // Fast path: when resources.ap_ and appcompat's compiled R class exist and no file under
        // res, manifest, java sources, aars or tools is newer than the apk (say newest 900 ms, apk
        // 1000 ms), only the config is rewritten.
        if (Files.exists(apk) && Files.exists(target.resolve("classes/androidx/appcompat/R.class"))
                && newest(appRes, manifest, javaSrc, target.resolve("aars"), project.resolve("tools")) < Files.getLastModifiedTime(apk).toMillis()) {
            writeTestConfig(manifest, apk);
            return;
        }
        Path classes = target.resolve("classes"), libRes = target.resolve("aar-res"), gen = target.resolve("r-gen");
        // aar-res and r-gen are wiped so an AAR no longer present leaves nothing behind there;
        // target/classes is only overwritten.
        deleteTree(libRes); deleteTree(gen);
        Files.createDirectories(classes);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path> aars;
        // Sorted for a stable order: it picks aapt's custom package and decides which jar wins
        // when two hold an entry of the same name.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) { aars = s.sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean hasR = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        explode(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = libRes.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // fixLibraryXml also collects the library's macros into MACROS while
                        // rewriting; non-XML files are copied unchanged.
                        if (n.endsWith(".xml")) data = fixLibraryXml(n, new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                    } else if (n.equals("R.txt")) {
                        hasR = e.getSize() != 0;
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            if (Files.isDirectory(libRes.resolve(name).resolve("res"))) resDirs.add(libRes.resolve(name).resolve("res"));
            // A library gets an R class only with a non-empty R.txt and a package attribute in its
            // manifest; a package shared by two AARs is added once.
            if (hasR && pkg != null && !packages.contains(pkg)) packages.add(pkg);
        }
        // Runs once every AAR is extracted, so a macro defined in another library is known by now.
        try (Stream<Path> s = Files.walk(libRes)) {
            for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String xml = Files.readString(f), before = xml;
                // Repeats since a macro's value may itself name a macro, as @macro/a whose value
                // is @macro/b.
                while (xml.contains("@macro/"))
                    xml = Pattern.compile("@macro/(\\w+)").matcher(xml).replaceAll(r -> Matcher.quoteReplacement(MACROS.get(r.group(1))));
                if (!xml.equals(before)) Files.writeString(f, xml);
            }
        }
        Path res = prepareAppRes(appRes, javaSrc);
        // aapt takes the first match left to right, so the app's res, given first, wins over the
        // libraries'; --auto-add-overlay lets later folders add new resources, and folders
        // qualified above API 29 are left out.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--max-res-version", "29", "-M", manifest.toString(), "-I", frameworkRes.toString(), "-S", res.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // The first package gets R.java, each other package a copy under its own name;
        // packages.get(0) needs at least one.
        cmd.addAll(List.of("-F", apk.toString(), "-J", gen.toString(), "--custom-package", packages.get(0),
                "--extra-packages", String.join(":", packages.subList(1, packages.size()))));
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        List<String> sources;
        // The generated R sources are compiled by the JDK's own compiler into target/classes,
        // beside the unpacked library classes.
        try (Stream<Path> s = Files.walk(gen)) { sources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()); }
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        javac.addAll(sources);
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac of R failed");
        writeTestConfig(manifest, apk);
    }

    /**
     * Greatest modification time in ms of any file or folder under the given paths, each walked
     * recursively; missing paths are skipped, and 0 is returned when none exist.
     */
    static long newest(Path... paths) throws IOException {
        long max = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return max;
    }

    /**
     * Robolectric reads this from the test classpath; the paths are absolute since main made
     * project absolute.
     */
    static void writeTestConfig(Path manifest, Path apk) throws IOException {
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.velronia.rilevazionepresenze\n");
    }

    /**
     * Copies each entry into dest, replacing same-named files so the jar unpacked last wins;
     * folders, the jar manifest and signature files are skipped.
     */
    static void explode(InputStream jar, Path dest) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Filled by fixLibraryXml from every library's values, read by the substitution pass in main;
     * a name defined twice keeps the later value.
     */
    static final Map<String, String> MACROS = new HashMap<>();

    // What aapt v1 does not read in newer library resources.
    static String fixLibraryXml(String name, String xml) {
        // Example: <id name="title"/> becomes <item type="id" name="title"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // In layouts each id reference also declares it: android:layout_below="@id/title" becomes
        // "@+id/title".
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        if (name.startsWith("res/values")) {
            // Drops the format of attrs that redeclare an android: attribute, whether format comes
            // before or after the name.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // Each macro is stored in MACROS and its element removed; a value holding < is not
            // matched and stays in place.
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
            while (m.find()) MACROS.put(m.group(1), m.group(2));
            xml = m.replaceAll("");
            // A bare android:lStar attr is replaced by a local float attr named android_lStar.
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // Percent dimens such as <dimen name="x">50%</dimen> become <item type="dimen"
            // name="x">50%</item>.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        }
        return xml;
    }

    // The app's res as aapt v1 reads it: navigation graphs under xml/ with an alias, and the committed R ids as public ids.
    static Path prepareAppRes(Path appRes, Path javaSrc) throws IOException {
        Path res = target.resolve("app-res");
        deleteTree(res);
        Map<String, String> present = new HashMap<>();
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String dir = f.getParent().getFileName().toString(), file = f.getFileName().toString();
                // The type is the folder name up to its first dash: values-it gives values, and
                // res/navigation/main.xml is copied to xml/main.xml.
                String type = dir.split("-")[0];
                Path out = res.resolve(type.equals("navigation") ? "xml" : dir).resolve(file);
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
                String base = file.replaceAll("\\..*$", "");
                if (type.equals("values")) {
                    // present maps type/name, with dots as underscores like R fields, to the real
                    // name: style Theme.App gives style/Theme_App to Theme.App. An item's type
                    // attribute gives its type, and string-array counts as array.
                    Matcher m = Pattern.compile("<(string|color|style|dimen|bool|integer|plurals|array|string-array|item type=\"(\\w+)\")\\s[^>]*?name=\"([^\"]+)\"").matcher(Files.readString(f));
                    while (m.find()) {
                        String t = m.group(2) != null ? m.group(2) : m.group(1).equals("string-array") ? "array" : m.group(1);
                        present.put(t + "/" + m.group(3).replace('.', '_'), m.group(3));
                    }
                } else {
                    present.put(type + "/" + base, base);
                    // A navigation graph is recorded under both navigation/ and xml/, as its file
                    // now lies under xml/.
                    if (type.equals("navigation")) present.put("xml/" + base, base);
                }
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, String> ids = new TreeMap<>();
        try (Stream<Path> s = Files.walk(javaSrc)) {
            for (Path r : (Iterable<Path>) s.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                String type = null;
                for (String line : Files.readAllLines(r)) {
                    Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
                    // Tracks the nested class a line falls in, such as string in "public static
                    // final class string {"; the outer R class is skipped.
                    if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                    Matcher f = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(line);
                    if (type != null && f.find()) {
                        // Hex ids are read unsigned so any 32-bit value parses; int[] fields do
                        // not match the pattern, while styleable's int indexes do and are dropped
                        // below, their type not being in present.
                        int id = f.group(2).startsWith("0x") ? Integer.parseUnsignedInt(f.group(2).substring(2), 16) : Integer.parseInt(f.group(2));
                        ids.put(type + "/" + f.group(1), String.format("0x%08x", id));
                    }
                }
            }
        }
        StringBuilder idItems = new StringBuilder();
        for (Map.Entry<String, String> e : ids.entrySet()) {
            String[] tn = e.getKey().split("/");
            // Every id of the committed R is both declared as an id item and pinned, since ids are
            // not collected in present; other entries are pinned only when present holds their
            // type/name.
            if (tn[0].equals("id")) idItems.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
            else if (!present.containsKey(e.getKey())) continue;
            // Example: style/Theme_App with 0x7f0f0001 writes <public type="style"
            // name="Theme.App" id="0x7f0f0001"/>, so aapt gives the resource the committed R's id.
            pub.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(present.getOrDefault(e.getKey(), tn[1])).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        StringBuilder alias = new StringBuilder();
        // Each navigation graph also gets a navigation resource of the same name pointing at its
        // xml copy; substring(11) cuts the "navigation/" prefix.
        for (String p : present.keySet()) if (p.startsWith("navigation/"))
            alias.append("  <item type=\"navigation\" name=\"").append(p.substring(11)).append("\">@xml/").append(p.substring(11)).append("</item>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/zz_public.xml"), pub + idItems.toString() + alias + "</resources>\n");
        return res;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their folders; a missing path is left alone.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
