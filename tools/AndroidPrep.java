import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build-time helper, run by exec-maven-plugin in generate-sources as a single-file source program
 * (java tools/AndroidPrep.java key=value ...). Pure Java + Debian's aapt, no Android SDK.
 *
 * 1. Unzips every AAR that maven-dependency-plugin copied to aars= (main) / testAars= (test only):
 *    classes.jar and libs/*.jar go into classes= (target/classes) or testClasses= (target/test-classes),
 *    res/ goes to work=/aar-res/NAME/res (Material's <macro> resources are inlined for aapt 1).
 * 2. Builds work=/android-ext.apk: a tiny "android" package (aapt -x) holding every public framework
 *    resource that android-all (API 35) has and framework-res.apk (API 29) lacks, with its real id,
 *    so that -I framework-res.apk -I android-ext.apk resolves android:lStar, @android:color/system_* ...
 * 3. Runs aapt package (app res + every AAR's res as overlays): the compiled resource apk
 *    work=/resources.ap_ that Robolectric loads, and R.txt; then writes compact R.java files from
 *    R.txt for the app package (all symbols) and every AAR package (its own R.txt), same ids.
 * 4. Writes com/android/tools/test_config.properties into testClasses=.
 */
public class AndroidPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(a.get("work"));
    Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
    Path genDir = Paths.get(a.get("gen"));
    Files.createDirectories(work.resolve("aapt-r")); Files.createDirectories(classes); Files.createDirectories(testClasses);

    // ---- 1. AARs
    List<Path> mainAars = list(Paths.get(a.get("aars")));
    for (String x : a.getOrDefault("extraAars", "").split(",")) if (!x.isEmpty()) mainAars.add(Paths.get(x));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<Path> testOnly = new ArrayList<>();
    for (Path p : list(Paths.get(a.get("testAars")))) if (!mainNames.contains(p.getFileName().toString())) testOnly.add(p);
    List<String> priority = Arrays.asList(a.getOrDefault("resPriority", "").split(","));
    List<Path> resDirs = new ArrayList<>();
    mainAars.sort(Comparator.comparing((Path p) -> { String n = p.getFileName().toString();
      for (int i = 0; i < priority.size(); i++) if (!priority.get(i).isEmpty() && n.startsWith(priority.get(i) + "-")) return String.format("%03d", i);
      return "999" + n; }));
    Path aarRes = work.resolve("aar-res");
    deleteTree(aarRes);
    for (Path aar : mainAars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path resOut = aarRes.resolve(name).resolve("res");
      unpackAar(aar, classes, resOut);
      if (Files.isDirectory(resOut)) { inlineMacros(resOut); toAapt1(resOut); resDirs.add(resOut); }
    }
    for (Path aar : testOnly) unpackAar(aar, testClasses, null);

    // ---- 2. framework extension package
    String aapt = a.getOrDefault("aapt", "aapt");
    Path fw = Paths.get(a.get("frameworkRes"));
    Path ext = work.resolve("android-ext.apk");
    if (!Files.exists(ext)) buildFrameworkExt(aapt, fw, Paths.get(a.get("androidAll")), work.resolve("android-ext"), ext);

    // ---- 3. aapt package
    String appPkg = a.get("package");
    deleteTree(genDir); Files.createDirectories(genDir);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", a.get("manifest"), "-I", fw.toString(), "-I", ext.toString(),
        "-J", work.resolve("aapt-r").toString(), "-F", work.resolve("resources.ap_").toString(),
        "--custom-package", appPkg, "--output-text-symbols", work.toString()));
    // aapt 1 has no "navigation" resource type: compile res/navigation/*.xml as res/xml/*.xml
    // and alias R.navigation.* to the R.xml.* ids afterwards (NavInflater only calls getXml()).
    Path appRes = work.resolve("app-res");
    deleteTree(appRes);
    Set<String> navNames = new TreeSet<>();
    if (a.containsKey("res") && Files.isDirectory(Paths.get(a.get("res")))) {
      Path src = Paths.get(a.get("res"));
      try (Stream<Path> s = Files.walk(src)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path rel = src.relativize(f);
          String dir = rel.getName(0).toString();
          if (dir.equals("navigation") || dir.startsWith("navigation-")) {
            rel = Paths.get("xml" + dir.substring("navigation".length())).resolve(rel.subpath(1, rel.getNameCount()));
            navNames.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
          }
          Path out = appRes.resolve(rel);
          Files.createDirectories(out.getParent());
          Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
          if (out.toString().endsWith(".xml")) {
            String x = Files.readString(out), y = x.replace("@navigation/", "@xml/");
            if (!rel.getName(0).toString().startsWith("values")) y = y.replace("\"@id/", "\"@+id/");
            if (!y.equals(x)) Files.writeString(out, y);
          }
        }
      }
      cmd.add("-S"); cmd.add(appRes.toString());
    }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
    StringBuilder shown = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    for (int i = 2; i < cmd.size(); i++)
      shown.append(cmd.get(i).startsWith("-") ? " \\\n  " : " ").append(cmd.get(i));
    Files.writeString(work.resolve("aapt-command.txt"), shown + "\n");
    run(cmd, work.resolve("aapt.log"));
    // R classes: aapt's own R.java carries ~2.5 MB of javadoc per package (x70 with --extra-packages
    // = 180 MB of source); write compact ones from R.txt instead, same ids for every package.
    Map<String, Map<String, String[]>> all = readRTxt(work.resolve("R.txt"));
    writeR(genDir, appPkg, all, null, navNames);
    for (var e : libSymbols.entrySet()) if (!e.getKey().equals(appPkg)) writeR(genDir, e.getKey(), all, e.getValue(), navNames);

    // ---- 4. Robolectric's build-system config
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Path assets = a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))
        ? Paths.get(a.get("assets")) : work.resolve("assets");
    Files.createDirectories(assets);
    String props = "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
        + "android_merged_resources=" + Paths.get(a.get("res")).toAbsolutePath() + "\n"
        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
        + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n";
    Files.writeString(cfg, props);
    System.out.printf("[AndroidPrep] %d AARs (%d with res, %d test-only), %d R packages, %d ms%n",
        mainAars.size(), resDirs.size(), testOnly.size(), libSymbols.size() + 1, System.currentTimeMillis() - t0);
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }

  /** AAR manifest package -> lines of the AAR's R.txt (the symbols its classes may reference). */
  static Map<String, List<String>> libSymbols = new TreeMap<>();

  /** Unzips an AAR: jars -> classesOut, res/ -> resOut; returns the manifest package. */
  static String unpackAar(Path aar, Path classesOut, Path resOut) throws IOException {
    String pkg = null;
    List<String> rtxt = null;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) { unzipJar(in, classesOut); }
        } else if (n.startsWith("res/") && resOut != null) {
          Path out = resOut.resolve(n.substring(4));
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        } else if (n.equals("AndroidManifest.xml")) {
          String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          Matcher mm = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(m);
          if (mm.find()) pkg = mm.group(1);
        } else if (n.equals("R.txt")) {
          rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
        }
      }
    }
    if (pkg != null && rtxt != null && !rtxt.isEmpty() && resOut != null) libSymbols.merge(pkg, rtxt, (x, y) -> { List<String> l = new ArrayList<>(x); l.addAll(y); return l; });
    return pkg;
  }

  /** Writes PKG/R.java from aapt's R.txt (all symbols for the app package, the AAR's R.txt subset for a library). */
  static void writeR(Path genDir, String pkg, Map<String, Map<String, String[]>> all, List<String> subset, Set<String> navNames) throws IOException {
    Map<String, Map<String, String[]>> out = new TreeMap<>();
    if (subset == null) out = all;
    else for (String l : subset) {
      String[] f = l.split(" ", 4);
      if (f.length < 3) continue;
      String[] v = all.getOrDefault(f[1], Map.of()).get(f[2]);
      if (v != null) out.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
    }
    StringBuilder b = new StringBuilder("/* generated by tools/AndroidPrep.java from aapt's R.txt */\npackage " + pkg + ";\n\npublic final class R {\n");
    for (var t : out.entrySet()) {
      b.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (var e : t.getValue().entrySet())
        b.append("    public static final ").append(e.getValue()[0]).append(' ').append(e.getKey()).append(" = ").append(e.getValue()[1]).append(";\n");
      b.append("  }\n");
    }
    if (subset == null && !navNames.isEmpty()) {
      // aapt 1 has no navigation type: res/navigation was compiled as res/xml, alias the ids
      b.append("  public static final class navigation {\n");
      for (String n : navNames) b.append("    public static final int ").append(n).append(" = xml.").append(n).append(";\n");
      b.append("  }\n");
    }
    b.append("}\n");
    Path f = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b);
  }

  static Map<String, Map<String, String[]>> readRTxt(Path p) throws IOException {
    Map<String, Map<String, String[]>> m = new TreeMap<>();
    for (String l : Files.readAllLines(p)) {
      String[] f = l.split(" ", 4);
      if (f.length < 4) continue;
      String val = f[0].equals("int[]") ? "{" + f[3].replaceAll("^\\{|\\}$", "").trim() + "}" : f[3];
      m.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], new String[]{f[0], val});
    }
    return m;
  }

  static void unzipJar(InputStream in, Path out) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      Path p = out.resolve(n).normalize();
      if (!p.startsWith(out)) continue;
      Files.createDirectories(p.getParent());
      Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** aapt 1 does not know <macro>: inline @macro/NAME references and drop the definitions. */
  static void inlineMacros(Path res) throws IOException {
    Map<String, String> macros = new HashMap<>();
    Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      String x = Files.readString(p);
      if (!x.contains("<macro")) continue;
      Matcher m = def.matcher(x);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(p, def.matcher(x).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path p : xmls) {
      String x = Files.readString(p);
      if (!x.contains("@macro/")) continue;
      for (int i = 0; i < 5 && x.contains("@macro/"); i++)
        x = ref.matcher(x).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
      Files.writeString(p, x);
    }
  }

  /** Rewrites aapt2-only shorthands in values XML: <id name=".."/> and format= on android: attrs. */
  static void toAapt1(Path res) throws IOException {
    Pattern androidAttrFormat = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*\\bname=\"android:)");
    Pattern androidAttrFormat2 = Pattern.compile("(<attr\\b[^>]*?\\bname=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String x = Files.readString(p), y = x;
        if (!p.getParent().getFileName().toString().startsWith("values")) {
          // aapt 1 wants an id declared (@+id) before a plain @id reference to it in the same file
          y = y.replace("\"@id/", "\"@+id/");
          if (!y.equals(x)) Files.writeString(p, y);
          continue;
        }
        y = y.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
        // aapt 1 rejects a fraction in <dimen>: say so explicitly
        y = y.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        y = androidAttrFormat.matcher(y).replaceAll("$1$2");
        y = androidAttrFormat2.matcher(y).replaceAll("$1");
        if (!y.equals(x)) Files.writeString(p, y);
      }
    }
  }

  /** Public framework resources of android-all (from its android.R classes) missing in framework-res.apk. */
  static void buildFrameworkExt(String aapt, Path fw, Path androidAll, Path dir, Path apk) throws Exception {
    Set<String> have = new HashSet<>();
    Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^/]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) have.add(m.group(1) + "/" + m.group(2)); }
    }
    p.waitFor();
    StringBuilder pub = new StringBuilder("<resources>\n"), val = new StringBuilder("<resources>\n");
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color", "dimen", "drawable", "string", "integer", "bool", "id")) {
        Class<?> c = Class.forName("android.R$" + type, false, cl);
        Map<Integer, Integer> typeBytes = new HashMap<>();
        for (Field f : c.getFields()) if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int mainType = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (Field f : c.getFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          String name = f.getName();
          if (have.contains(type + "/" + name)) continue;
          int id = f.getInt(null);
          if (((id >> 16) & 0xff) != mainType) continue; // staged (flagged) API ids live in other type ids
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          switch (type) {
            case "attr": val.append("  <attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n"); break;
            case "color": case "drawable": val.append("  <" + ("color".equals(type) ? "color" : "drawable") + " name=\"" + name + "\">#00000000</" + ("color".equals(type) ? "color" : "drawable") + ">\n"); break;
            case "dimen": val.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
            case "string": val.append("  <string name=\"" + name + "\">" + name + "</string>\n"); break;
            case "integer": val.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
            case "bool": val.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
            case "id": val.append("  <item type=\"id\" name=\"" + name + "\"/>\n"); break;
          }
          n++;
        }
      }
    }
    pub.append("</resources>\n"); val.append("</resources>\n");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), pub);
    Files.writeString(dir.resolve("res/values/values.xml"), val);
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
    System.out.println("[AndroidPrep] android-ext.apk: " + n + " API 30+ framework resources");
  }

  static void run(List<String> cmd, Path log) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      List<String> lines = Files.readAllLines(log);
      lines.stream().filter(l -> !l.contains("ResourceType W") && !l.contains("ResTable_typeSpec")).limit(60).forEach(System.err::println);
      throw new RuntimeException("aapt failed (" + rc + "), see " + log);
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
  }
}
