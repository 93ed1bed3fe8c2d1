import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for a Maven-only build (no SDK, no Gradle). Run by exec-maven-plugin in
 * generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}/.
 *
 * <ol>
 *   <li>unpacks every AAR; its classes.jar (and libs/*.jar) go into target/classes (main scope)
 *       or target/test-classes (test-only AARs such as androidx.test:monitor);
 *   <li>copies each AAR's res/ to target/aar/res/NAME, rewriting what Debian's aapt (aapt1)
 *       cannot read: AAPT2's {@code <id name=.../>} shorthand, {@code <macro>} and
 *       {@code @macro/} references, format= on re-declared android: attributes, forward
 *       {@code @id/} references in layouts, and folders for API levels above the
 *       framework-res.apk aapt links against;
 *   <li>runs aapt once: R.java for the app package and every library package (same ids) and the
 *       compiled resources target/resources.ap_ that Robolectric loads;
 *   <li>writes com/android/tools/test_config.properties (how Robolectric finds them).
 * </ol>
 *
 * usage: java AndroidPrep.java BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK MAX_API
 *   FRAMEWORK: framework-res.apk, or an android-all-*.jar whose resources.arsc aapt can read (14)
 *   MAX_API:   resource folders qualified -vN with N > MAX_API are left out (aapt can't link them)
 */
public class AndroidPrep {
  static Path base, target;
  /** "type/name" of every resource in framework-res.apk, e.g. "attr/lStar" is not there (API 31). */
  static Set<String> fw;
  /** what copyFixed changed, for the log */
  static final Map<String, Integer> stats = new TreeMap<>();

  static String count(String what, Pattern p, String s, java.util.function.Function<MatchResult, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String r = f.apply(m.toMatchResult());
      if (!r.equals(m.group())) stats.merge(what, 1, Integer::sum);
      m.appendReplacement(sb, Matcher.quoteReplacement(r));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath();
    target = Paths.get(a[1]).toAbsolutePath();
    String appPkg = a[2];
    String frameworkRes = a[3];
    int maxApi = Integer.parseInt(a[4]);

    Path aarDir = target.resolve("aar");
    List<Path> mainLibs = unpackAll(aarDir.resolve("main"), target.resolve("classes"));
    unpackAll(aarDir.resolve("test"), target.resolve("test-classes"));

    // ---- resources -------------------------------------------------------------------------
    if (frameworkRes.endsWith(".jar")) frameworkRes = frameworkApk(Paths.get(frameworkRes), target.resolve("aar"));
    fw = frameworkResources(frameworkRes);
    Map<String, String> macros = new HashMap<>();
    for (Path lib : mainLibs) collectMacros(lib.resolve("res"), macros);
    Path fixedRoot = aarDir.resolve("res");
    deleteTree(fixedRoot);
    List<String> cmd = new ArrayList<>(List.of(
        "aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes,
        "-J", recreate(target.resolve("generated-sources/r")).toString(),
        "--output-text-symbols", recreate(aarDir.resolve("symbols")).toString(),
        "-F", target.resolve("resources.ap_").toString(),
        "-S", base.resolve("src/main/res").toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // package -> the R.txt files of the AARs with that package (library R classes are made from them)
    Map<String, List<Path>> libSymbols = new TreeMap<>();
    for (Path lib : mainLibs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path res = lib.resolve("res");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) {
        Path fixed = fixedRoot.resolve(lib.getFileName().toString());
        copyFixed(res, fixed, macros, maxApi);
        cmd.addAll(List.of("-S", fixed.toString()));
      }
      Path rtxt = lib.resolve("R.txt");
      // a package whose R.java stands in the sources keeps it (with its own ids): none is generated
      boolean own = pkg != null && Files.exists(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java"));
      if (pkg != null && !own && !pkg.equals(appPkg) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
        libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
      }
    }
    stats.forEach((k, v) -> System.err.println("[android-prep]   res rewrite: " + k + ": " + v));
    System.err.println("[android-prep] aapt: " + mainLibs.size() + " AARs, " + libSymbols.size()
        + " library R packages");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) {
      throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    }

    // ---- library R classes ---------------------------------------------------------------------
    // Library bytecode reads <its package>.R fields (getstatic). Like the Android Gradle plugin, give
    // each library package an R class with the fields its R.txt names and the values aapt gave the
    // app (aapt's --extra-packages would put all ~7000 fields into each of ~45 R classes: 118 MB).
    Map<String, String> app = readSymbols(aarDir.resolve("symbols/R.txt"));
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      missing += writeLibraryR(e.getKey(), e.getValue(), app, target.resolve("generated-sources/r"));
    }
    if (missing > 0) System.err.println("[android-prep] WARNING: " + missing
        + " library R fields (R.txt leftovers of older dependency versions) have no resource in the app: set to 0");

    // ---- Robolectric -----------------------------------------------------------------------
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    props.setProperty("android_merged_resources", base.resolve("src/main/res").toString());
    props.setProperty("android_merged_assets", assets.toString());
    props.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) {
      props.store(w, "written by tools/AndroidPrep.java");
    }
  }

  // ---------------------------------------------------------------------------------------------
  /** Unpacks dir/*.aar to dir/NAME/ and their jars into classDest; returns the NAME dirs. */
  static List<Path> unpackAll(Path dir, Path classDest) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(dir)) return out;
    List<Path> aars;
    try (Stream<Path> s = Files.list(dir)) {
      aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path lib = dir.resolve(name);
      Path stamp = lib.resolve(".unpacked");
      if (!Files.exists(stamp)
          || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
        deleteTree(lib);
        unzip(Files.newInputStream(aar), lib);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
        Path libs = lib.resolve("libs");
        if (Files.isDirectory(libs)) {
          try (Stream<Path> s = Files.list(libs)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
          }
        }
        for (Path j : jars) unzip(Files.newInputStream(j), classDest);
        Files.writeString(stamp, "");
      }
      out.add(lib);
    }
    return out;
  }

  static void unzip(InputStream in, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
        Path f = dest.resolve(e.getName()).normalize();
        if (!f.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(f);
        } else {
          Files.createDirectories(f.getParent());
          Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  // ---------------------------------------------------------------------------------------------
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("<attr\\s+([^>]*?)name=\"android:([^\"]+)\"([^>]*?)(/?)>");
  static final Pattern PERCENT_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_STYLEABLE_ATTR =
      Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern ANDROID_STYLE_ITEM =
      Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>(.*?)</item>", Pattern.DOTALL);
  static final Pattern SIMPLE_VALUE =
      Pattern.compile("<(item|color|dimen|drawable|string|integer|bool)\\b[^>]*>\\s*([@?]android:[^<\\s]+)\\s*</\\1>");
  static final Pattern ANDROID_XML_ATTR =
      Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"([^\"]*)\"");
  static final Pattern ANDROID_REF =
      Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static void copyFixed(Path res, Path out, Map<String, String> macros, int maxApi) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    for (Path f : files) {
      Path rel = res.relativize(f);
      String folder = rel.getParent() == null ? "" : rel.getParent().toString();
      Matcher q = API_QUALIFIER.matcher(folder);
      if (q.find() && Integer.parseInt(q.group(1)) > maxApi) { // the framework lacks those
        stats.merge("files in -vN folders above API " + maxApi + " left out", 1, Integer::sum);
        continue;
      }
      Path dst = out.resolve(rel);
      Files.createDirectories(dst.getParent());
      if (!f.toString().endsWith(".xml")) {
        Files.copy(f, dst);
        continue;
      }
      String s = Files.readString(f, StandardCharsets.UTF_8);
      if (folder.startsWith("values")) {
        s = count("<macro> definitions dropped", MACRO, s, m -> "");
        s = resolveMacros(s, macros);
        s = count("<id name=x/> -> <item type=id>", ID_TAG, s,
            m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
        // <dimen>30%</dimen>: aapt1 says "Fraction types not allowed" unless the format says so
        s = count("<dimen>N%</dimen> -> format=fraction", PERCENT_DIMEN, s,
            m -> "<item type=\"dimen\" format=\"fraction\" name=\"" + m.group(1) + "\">" + m.group(2) + "</item>");
        // <attr format="x" name="android:foo"/> re-declares a framework attr: aapt1 refuses
        s = count("format= dropped from android: attr in styleable", ANDROID_ATTR_FORMAT, s,
            m -> "<attr " + stripFormat(m.group(1)) + "name=\"android:" + m.group(2) + "\""
                + stripFormat(m.group(3)) + m.group(4) + ">");
        // framework attributes newer than the framework aapt links against: drop their use
        s = count("unknown android: attr dropped from styleable", ANDROID_STYLEABLE_ATTR, s,
            m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
        s = count("style item with unknown android: attr/ref dropped", ANDROID_STYLE_ITEM, s,
            m -> fw.contains("attr/" + m.group(1)) && knownRefs(m.group(2)) ? m.group() : "");
        s = count("value pointing at unknown android: resource dropped", SIMPLE_VALUE, s,
            m -> knownRefs(m.group(2)) ? m.group() : "");
      } else {
        // aapt1 wants an id declared before "@id/x" points at it; AAPT2 does not.
        // "@+id/x" declares it on the spot and means the same.
        s = count("forward @id/ -> @+id/", Pattern.compile("=\"@id/"), s, m -> "=\"@+id/");
        s = resolveMacros(s, macros);
        s = count("unknown android: XML attribute dropped", ANDROID_XML_ATTR, s,
            m -> fw.contains("attr/" + m.group(1)) && knownRefs(m.group(2)) ? m.group() : "");
      }
      Files.writeString(dst, s, StandardCharsets.UTF_8);
    }
  }

  /**
   * aapt -I needs an apk; android-all-NN-robolectric-*.jar holds the framework's resources.arsc and
   * AndroidManifest.xml at its root. Copy those two, stored, into a small apk. (aapt 10 reads the
   * arsc of android-all 14; that of 15 uses compact entries it cannot read.)
   */
  static String frameworkApk(Path jar, Path dir) throws IOException {
    Path apk = dir.resolve(jar.getFileName().toString().replaceFirst("\\.jar$", "") + "-framework.apk");
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(jar)) > 0) {
      return apk.toString();
    }
    Files.createDirectories(dir);
    Path tmp = dir.resolve(apk.getFileName() + ".tmp");
    try (ZipFile in = new ZipFile(jar.toFile());
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (String name : List.of("AndroidManifest.xml", "resources.arsc")) {
        byte[] data = in.getInputStream(in.getEntry(name)).readAllBytes();
        ZipEntry e = new ZipEntry(name);
        e.setMethod(ZipEntry.STORED);
        e.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        e.setCrc(crc.getValue());
        out.putNextEntry(e);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    return apk.toString();
  }

  /** false when the text points at a framework resource that framework-res.apk lacks */
  static boolean knownRefs(String text) {
    Matcher m = ANDROID_REF.matcher(text);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!fw.contains(type + "/" + m.group(2))) return false;
    }
    return true;
  }

  static Set<String> frameworkResources(String apk) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Set<String> out = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) out.add(m.group(1));
      }
    }
    if (p.waitFor() != 0 || out.isEmpty()) throw new IllegalStateException("aapt dump resources " + apk);
    return out;
  }

  static String stripFormat(String attrs) {
    return attrs.replaceAll("format=\"[^\"]*\"\\s*", "");
  }

  static String resolveMacros(String s, Map<String, String> macros) {
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      s = count("@macro/ references inlined", MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
    }
    return s;
  }

  // ---------------------------------------------------------------------------------------------
  /** R.txt lines "int attr foo 0x7f010001", "int[] styleable Bar { 0x.., 0x.. }" -> "int attr foo" -> value */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> out = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] f = line.trim().split(" ", 4);
      if (f.length == 4) out.put(f[0] + " " + f[1] + " " + f[2], f[3]);
    }
    return out;
  }

  static int writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> app, Path rDir) throws IOException {
    Map<String, TreeMap<String, String>> byType = new TreeMap<>(); // type -> "decl name" -> value
    int missing = 0;
    for (Path rtxt : rtxts) {
      for (String key : readSymbols(rtxt).keySet()) {
        String[] f = key.split(" ");
        String value = app.get(key);
        if (value == null) {
          missing++;
          value = f[0].equals("int[]") ? "{ }" : "0";
        }
        byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[0] + " " + f[2], value);
      }
    }
    StringBuilder sb = new StringBuilder("/* generated by tools/AndroidPrep.java from the AAR's R.txt */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (Map.Entry<String, String> f : t.getValue().entrySet()) {
        String[] declName = f.getKey().split(" ");
        sb.append("    public static final ").append(declName[0]).append(' ').append(declName[1])
            .append(" = ").append(f.getValue()).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    return missing;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static Path recreate(Path dir) throws IOException {
    deleteTree(dir);
    return Files.createDirectories(dir);
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}
