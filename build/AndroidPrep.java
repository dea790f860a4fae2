import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources), with Java 17 single-file launch:
 *   java build/AndroidPrep.java <basedir> <targetDir>
 *
 * Input: AARs copied by maven-dependency-plugin into target/aar/main (compile+runtime scope)
 * and target/aar/all (test scope = everything).
 * 1. classes.jar and libs/*.jar of each main AAR are unpacked into target/classes, of each
 *    test-only AAR into target/test-classes (Maven puts no AAR on a class path).
 * 2. res/ of each AAR (test-only ones too: the apk serves the tests) plus src/main/res are compiled with Debian's aapt against
 *    /usr/share/android-framework-res/framework-res.apk into target/android/resources.ap_.
 *    src/main/res/values/public.xml pins the ids of the committed R.java.
 *    R.java for every AAR package with resources goes to target/generated-sources/aapt; the
 *    app's own R.java is NOT generated there (the committed one is used) but is checked.
 * 3. The manifest handed to aapt is src/main/AndroidManifest.xml plus the activity elements of
 *    the test-only AARs (androidx.compose.ui:ui-test-manifest declares ComponentActivity) and of
 *    src/test/AndroidManifest.xml, if present.
 * 4. target/test-classes/com/android/tools/test_config.properties tells Robolectric (binary
 *    resources mode) where the manifest and resources.ap_ are.
 * 5. src/main/java is copied to target/filtered-src, which Maven compiles, less the files that
 *    build/excluded.txt lists (paths below src/main/java): those that don't compile yet.
 */
public class AndroidPrep {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String frameworkRes = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = System.getProperty("aapt", "aapt");
        Path aarMain = target.resolve("aar/main"), aarAll = target.resolve("aar/all");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path work = target.resolve("android");
        Path gen = target.resolve("generated-sources/aapt");
        Path testGen = target.resolve("generated-test-sources/aapt");
        deleteTree(testGen);
        Files.createDirectories(testGen);
        deleteTree(work.resolve("aar-res"));
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        Path src = base.resolve("src/main/java"), filtered = target.resolve("filtered-src");
        Path excludedList = base.resolve("build/excluded.txt");
        Set<String> excluded = new HashSet<>();
        if (Files.exists(excludedList)) for (String l : Files.readAllLines(excludedList)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        deleteTree(filtered);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path out = filtered.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }

        Process dump = new ProcessBuilder(aapt, "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        Matcher am = Pattern.compile("android:attr/(\\w+)").matcher(new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (am.find()) frameworkAttrs.add(am.group(1));
        if (dump.waitFor() != 0 || frameworkAttrs.isEmpty()) throw new IllegalStateException("aapt dump resources " + frameworkRes + " failed");

        Set<String> mainNames = list(aarMain).stream().map(p -> p.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
        List<Path> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>(), testLibPackages = new TreeSet<>();
        List<String> testActivities = new ArrayList<>();

        for (Path aar : list(aarAll)) {
            boolean isMain = mainNames.contains(aar.getFileName().toString());
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String manifest = null;
                boolean hasSymbols = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, isMain ? classes : testClasses);
                        }
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        hasSymbols = e.getSize() != 0;
                    } else if (n.startsWith("res/")) {
                        Path out = work.resolve("aar-res").resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/values") && n.endsWith(".xml")) bytes = aapt1Values(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, bytes);
                    }
                }
                if (Files.isDirectory(work.resolve("aar-res").resolve(name).resolve("res"))) {
                    resDirs.add(work.resolve("aar-res").resolve(name).resolve("res"));
                }
                if (manifest != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (hasSymbols && m.find()) (isMain ? libPackages : testLibPackages).add(m.group(1));
                    if (!isMain) testActivities.addAll(activities(manifest));
                }
            }
        }

        // Manifest: the app's, plus test-only activities.
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        String manifest = Files.readString(appManifest);
        Path testManifest = base.resolve("src/test/AndroidManifest.xml");
        if (Files.exists(testManifest)) testActivities.addAll(activities(Files.readString(testManifest)));
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!pm.find()) throw new IllegalStateException("no package= in " + appManifest);
        String appPackage = pm.group(1);
        if (!testActivities.isEmpty()) {
            int close = manifest.lastIndexOf("</application>");
            String block = String.join("\n", testActivities) + "\n";
            if (close >= 0) {
                manifest = manifest.substring(0, close) + block + manifest.substring(close);
            } else {
                manifest = manifest.replaceFirst("<application([^>]*)/>", "<application$1>\n" + Matcher.quoteReplacement(block) + "</application>");
            }
        }
        Path mergedManifest = work.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, manifest);

        // Packages that already have a committed R.java keep theirs.
        testLibPackages.removeAll(libPackages);
        libPackages.remove(appPackage);
        testLibPackages.remove(appPackage);
        libPackages.removeIf(p -> Files.exists(base.resolve("src/main/java").resolve(p.replace('.', '/')).resolve("R.java")));

        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--non-constant-id", "--min-sdk-version", "21", "--target-sdk-version", "35",
                "-M", mergedManifest.toString(), "-I", frameworkRes, "-F", apk.toString(), "-J", gen.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Set<String> allPackages = new TreeSet<>(libPackages);
        allPackages.addAll(testLibPackages);
        if (!allPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", allPackages)); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, command in " + work.resolve("aapt-command.txt"));

        // R classes of test-only libraries are compiled with the tests.
        for (String pkg : testLibPackages) {
            Path from = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            if (!Files.exists(from)) continue;
            Path to = testGen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(to.getParent());
            Files.move(from, to, StandardCopyOption.REPLACE_EXISTING);
        }

        // The app's R.java stays the committed one: move aapt's aside and compare the ids.
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        if (Files.exists(appR)) {
            Path kept = work.resolve("R-app-generated.java");
            Files.move(appR, kept, StandardCopyOption.REPLACE_EXISTING);
            Path committed = base.resolve("src/main/java").resolve(appPackage.replace('.', '/')).resolve("R.java");
            if (Files.exists(committed)) checkIds(committed, kept);
        }

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", mergedManifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPackage);
        Path mergedAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(mergedAssets)) props.setProperty("android_merged_assets", mergedAssets.toString());
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build/AndroidPrep.java"); }
        System.out.println("[AndroidPrep] " + mainNames.size() + " main AARs, " + (list(aarAll).size() - mainNames.size())
                + " test-only AARs, " + resDirs.size() + " AAR res dirs, R for " + libPackages.size() + " library packages -> " + apk);
    }

    /** Every id (type/name) that both files define must be the same number. */
    static void checkIds(Path committed, Path generated) throws IOException {
        Map<String, String> c = ids(committed), g = ids(generated);
        List<String> bad = new ArrayList<>();
        int same = 0;
        for (Map.Entry<String, String> e : c.entrySet()) {
            String gv = g.get(e.getKey());
            if (gv == null) continue;
            if (!gv.equalsIgnoreCase(e.getValue())) bad.add(e.getKey() + " committed " + e.getValue() + " aapt " + gv);
            else same++;
        }
        if (!bad.isEmpty()) throw new IllegalStateException("R ids differ from the committed R.java (pin them in res/values/public.xml):\n" + String.join("\n", bad));
        System.out.println("[AndroidPrep] " + same + " resource ids equal the committed R.java (" + (c.size() - same) + " of its ids have no resource yet)");
    }

    static Map<String, String> ids(Path file) throws IOException {
        Map<String, String> out = new HashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{"), field = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)");
        for (String line : Files.readAllLines(file)) {
            Matcher m = cls.matcher(line);
            if (m.find() && !m.group(1).equals("R")) type = m.group(1);
            m = field.matcher(line);
            if (m.find() && type != null) out.put(type + "/" + m.group(1), m.group(2));
        }
        return out;
    }

    /** AARs are built by aapt2; aapt (v1) needs a few spellings changed in their values files. */
    static Set<String> frameworkAttrs = new HashSet<>();

    static String aapt1Values(String xml) {
        // framework attributes newer than the framework-res.apk (Android 10) are dropped: in a
        // declare-styleable (<attr name="android:lStar"/>) and as style items
        Matcher m = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>|<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attr = m.group(1) != null ? m.group(1) : m.group(2);
            m.appendReplacement(sb, frameworkAttrs.contains(attr) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        xml = sb.toString();
        // <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        return xml;
    }

    static List<String> activities(String manifest) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<activity\\b[^>]*?(/>|>.*?</activity>)", Pattern.DOTALL).matcher(manifest);
        while (m.find()) out.add(m.group());
        return out;
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(new BufferedInputStream(in));
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/") || n.endsWith("module-info.class")) continue;
            Path out = dest.resolve(n).normalize();
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
