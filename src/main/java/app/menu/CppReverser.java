/*
 * Turns C++ and Objective-C sources into an IrModel by running doxygen on them and reading the XML
 * it writes. reverseFiles creates the per-run maps and picks a working directory: a fresh
 * temporary one, or doxygenOutputDir for dry runs and for existing XML. It then hands off to
 * reverseInDirectory, which copies the sources, writes a Doxyfile from a template, runs the
 * doxygen executable and parses index.xml. processIndex sorts compounds by kind and feeds
 * namespaces, classes, unions and file compounds in turn to processors that build elements through
 * ModelFactory into a ModelBuilder. A relation that names a class not yet created waits in
 * pendingMembers until getOrCreateClassByName makes that class; failures return null with
 * errorMessage set for getErrorMessage.
 */
package app.menu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Options given through setOption persist across runs, except dryRun and processDoxygenXml, which
 * reverseFiles clears once it has read them. The collections from packageMap to fileMapping exist
 * only while a reverseFiles call is in progress.
 */
public class CppReverser extends FileImporter {

    /**
     * Character encoding passed to DoxyUtil when each source is copied into the input folder; set
     * by the ENCODING option.
     */
    private String encoding;

    /**
     * Path of the executable run in place of doxygenExe when non-empty; a leading "%Working Dir%"
     * marker and one slash after it are stripped before use.
     */
    private String doxygenWorkingDir;

    /**
     * When true and doxyfilePath is non-empty, writeDoxyfile takes that file as its template
     * instead of the bundled resource.
     */
    private boolean useDoxyfile;

    private String doxyfilePath;

    /**
     * Text written ahead of ", __declspec(x)=" on the PREDEFINED line; when null or blank, only
     * "__declspec(x)=" is written.
     */
    private String predefinedMacros;

    /**
     * Copied into the exclude collection for every directory source; null means the collection
     * passed on is empty.
     */
    private String[] excludePaths;

    @Override
    public void setOption(String key, Object value) {
        super.setOption(key, value);

        if ("ENCODING".equals(key)) {
            encoding = (String) value;
        } else if ("CPP_PREDEFINED".equals(key)) {
            predefinedMacros = (String) value;
        } else if ("CPP_DOXYGEN".equals(key)) {
            doxygenWorkingDir = (String) value;
        } else if ("CPP_USE_DOXYFILE".equals(key)) {
            useDoxyfile = Boolean.valueOf((String) value).booleanValue();
        } else if ("CPP_DOXYFILE".equals(key)) {
            doxyfilePath = (String) value;
        } else if ("CPP_EXCLUDE_PATHS".equals(key)) {
            // Expects a String[], unlike every other key here.
            excludePaths = (String[]) value;
        } else if ("CPP_DRY_RUN".equals(key)) {
            // Applies to the next reverseFiles call only, which reads it and resets it to false.
            dryRun = Boolean.valueOf((String) value).booleanValue();
        } else if ("PROCESS_DOXYGEN_XML".equals(key)) {
            processDoxygenXml = Boolean.valueOf((String) value).booleanValue();
        } else if ("CPP_DOXYGEN_OUTPUT".equals(key)) {
            // Working directory for dry runs and existing-XML runs; for the latter it must already
            // hold the ouf folder with index.xml.
            doxygenOutputDir = new File((String) value);
        }
    }

    /**
     * On Windows the result is doxygen.exe under AppPaths.installDir, with forward slashes turned
     * into backslashes. Elsewhere, two relative locations are probed against the current working
     * directory, the second one under an sde folder, and macOS uses its own file name. If neither
     * exists, the result is installDir joined directly with "doxygen". Only existence is checked,
     * not whether the file can be executed.
     */
    public static String findDoxygenPath() {
        // Check for doxygen executable to run.
        String doxygenExe = null;
        String fileSep = System.getProperty("file.separator");
        if (SystemUtil.isWindows()) {
            doxygenExe = (AppPaths.installDir + fileSep + "doxygen.exe").replace('/', '\\');
        } else {
            File exe;
            if (SystemUtil.isMac()) {
                exe = new File("vp_windows" + fileSep + "mac_doxygen");
                if (!exe.exists()) {
                    exe = new File("sde" + fileSep + "vp_windows" + fileSep + "mac_doxygen");
                }
            } else {
                exe = new File("vp_windows" + fileSep + "doxygen");
                if (!exe.exists()) {
                    exe = new File("sde" + fileSep + "vp_windows" + fileSep + "doxygen");
                }
            }
            if (exe.exists()) {
                doxygenExe = exe.getAbsolutePath();
            } else {
                doxygenExe = AppPaths.installDir + "doxygen";
            }
        }

        return doxygenExe;
    }

    /**
     * Resolved once per instance at construction, so later changes to the working directory are
     * not seen.
     */
    private final String doxygenExe = findDoxygenPath();

    /**
     * Sources are copied into this subfolder of the working directory; doxygen writes its XML into
     * OUF_DIR beside it.
     */
    private static final String INF_DIR = "inf";

    private static final String OUF_DIR = "ouf";

    private boolean dryRun;

    /**
     * When set, the next run skips copying and running doxygen and parses the XML already under
     * doxygenOutputDir.
     */
    private boolean processDoxygenXml;

    private File doxygenOutputDir;

    /**
     * Resource name of the bundled template used when no user Doxyfile is chosen.
     */
    private static final String DOXYFILE_NAME = "Doxyfile";

    /**
     * Built afresh by processIndex on each run; reverseInDirectory reads it after parsing.
     */
    private ModelBuilder model;

    /**
     * Dotted namespace name mapped to the first package created under that name, so nested
     * namespaces and classes can find their parent.
     */
    private Map packageMap = null;

    /**
     * Dotted class name mapped to its first ClassElement; classList holds the same elements in
     * creation order and is what every name lookup scans.
     */
    private Map classMap = null;

    private Collection classList = null;

    /**
     * Enumerations and typedefs, each added once; findClassOrTypedefByName searches it after
     * classList.
     */
    private Collection memberList = null;

    /**
     * Scoped class name such as "a::B" mapped to the owners and roles waiting for that class.
     * deferBaseRelation fills it, and getOrCreateClassByName replays it.
     */
    private Map pendingMembers = null;

    /**
     * Registers header, source and Objective-C filters with FileImporter, each with its display
     * label.
     */
    public CppReverser() {
        registerFileType(new String[] { "h", "H", ".hpp", ".HPP" }, "C++ Header File (*.h, *.hpp)");
        registerFileType(new String[] { "cpp", "CPP", ".cc", ".CC"}, "C++ Source File (*.cpp, *.cc)");
        registerFileType(new String[] {".m", ".M"}, "Objective-C Source File (*.m)");
    }

    @Override
    public String getLanguageName() {
        return "C++ Source";
    }

    @Override
    public boolean isSourceBased() {
        return true;
    }

    @Override
    public boolean supportsDryRun() {
        return true;
    }

    @Override
    public String getDefaultPath() {
        return "";
    }

    /**
     * Copies the template to outputPath line by line, replacing the values of four options and
     * keeping every other line unchanged. Errors while writing are logged and not rethrown, so the
     * caller goes on to run doxygen with whatever was written. A failure to open the template
     * propagates to the caller, and the template stream is closed in every case.
     */
    private void writeDoxyfile(String inputPath, String xmlPath, String outputPath) throws IOException {
        InputStream reader;
        // A user Doxyfile is used only when the flag is on and a non-empty path is set; otherwise
        // the bundled resource is read.
        if (useDoxyfile && doxyfilePath != null && doxyfilePath.length() > 0) {
            reader = new FileInputStream(doxyfilePath);
        } else {
            reader = ResourceLocator.getInstance().openResource(DOXYFILE_NAME);
        }
        try {
            String os = System.getProperty("os.name");
            // On macOS, the INPUT value becomes an explicit quoted list of every file under the
            // input folder instead of the folder path.
            if ("Mac OS X".equals(os)) {
                inputPath = buildFileArgs(inputPath);
            }

            try {
                PrintStream writer = new PrintStream(new FileOutputStream(outputPath));
                try {
                    BufferedReader r = new BufferedReader(new InputStreamReader(reader));
                    // Each line can match at most one option, tried in the order INPUT,
                    // XML_OUTPUT, PREDEFINED, FILE_PATTERNS. For "INPUT = src", the '=' is at
                    // index 6, so the line written is "INPUT =", a space, and the new value.
                    for (String line = r.readLine(); line != null; line = r.readLine()) {
                        boolean wrote = false;
                        if (!wrote) {
                            int index = indexOfOption(line, "INPUT");
                            if (index > -1) {
                                writer.print(line.substring(0, index + 1) + " ");
                                writer.println(inputPath);
                                wrote = true;
                            }
                        }
                        if (!wrote) {
                            int index = indexOfOption(line, "XML_OUTPUT");
                            if (index > -1) {
                                writer.print(line.substring(0, index + 1) + " ");
                                writer.println(xmlPath);
                                wrote = true;
                            }
                        }
                        if (!wrote) {
                            int index = indexOfOption(line, "PREDEFINED");
                            if (index > -1) {
                                writer.print(line.substring(0, index + 1) + " ");
                                // "__declspec(x)=" is always defined, so __declspec(...)
                                // annotations in the sources expand to nothing; user macros are
                                // put before it.
                                if ((null != predefinedMacros) && (predefinedMacros.trim().length() > 0)) {
                                    writer.println(predefinedMacros + ", __declspec(x)=");
                                } else {
                                    writer.println("__declspec(x)=");
                                }
                                wrote = true;
                            }
                        }
                        if (!wrote) {
                            int index = indexOfOption(line, "FILE_PATTERNS");
                            if (index > -1) {
                                writer.print(line.substring(0, index + 1) + " ");
                                // The pattern * makes doxygen read every copied file, whatever its
                                // extension.
                                writer.println("*");
                                wrote = true;
                            }
                        }
                        if (!wrote) {
                            writer.println(line);
                        }
                    }
                    writer.flush();
                } finally {
                    writer.close();
                }
            } catch (Throwable e) {
                ErrorLog.log(e);
            }
        } finally {
            reader.close();
        }

    }

    /**
     * Returns the index of the first '=' after key when the line starts with key followed directly
     * by a space or '='; otherwise returns -1. The check on the next character keeps "INPUT" from
     * matching "INPUT_ENCODING = UTF-8", because '_' follows the key there. Commented lines
     * starting with '#' never match.
     */
    private int indexOfOption(String line, String key) {
        if (line != null && line.startsWith(key) && (line.charAt(key.length()) == ' ' || line.charAt(key.length()) == '=')) {
            int index = line.indexOf("=", key.length());
            if (index > -1) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Maps a path relative to a source root, starting with '/', to that root in forward-slash
     * form. It is filled only on existing-XML runs, so in other runs the lookups in relocatePaths
     * and toRelativePath find nothing.
     */
    private Map fileMapping = null;

    /**
     * Records the file and, recursively, everything below it. With base "/" and root "/work/proj",
     * a child folder src holding a.h yields the keys "/src" and "/src/a.h", both mapped to
     * "/work/proj". A plain file has no children, so the recursion stops there.
     */
    private void mapFileTree(File file, String base, String source) {
        String filePath = base + file.getName();
        fileMapping.put(filePath, source);
        File[] children = file.listFiles();
        int size = children == null ? 0 : children.length;
        if (size > 0) {
            String path = filePath + "/";
            for (int i = 0; i < size; i++) {
                mapFileTree(children[i], path, source);
            }
        }
    }

    @Override
    public IrModel reverseFile(File source) {
        File[] sources;
        if (source == null) {
            sources = null;
        } else {
            sources = new File[] { source };
        }
        return reverseFiles(sources);
    }

    @Override
    public IrModel reverseFiles(File[] sources) {
        packageMap = new Hashtable();
        classMap = new Hashtable();
        classList = new ArrayList();
        memberList = new ArrayList();
        pendingMembers = new HashMap();
        fileMapping = new HashMap();

        final boolean isDryRun = dryRun;
        dryRun = false;
        final boolean isUseExistingXml = processDoxygenXml;
        processDoxygenXml = false;
        // Only existing-XML runs map the sources, so that paths found under the inf folder of
        // doxygenOutputDir can be translated back to the chosen source roots.
        if (isUseExistingXml) {
            try {
                int size = sources == null ? 0 : sources.length;
                for (int i = 0; i < size; i++) {
                    File s = sources[i];
                    // The children of a directory are keyed under the directory's own canonical
                    // path, so the directory name is not part of the keys. A single file is keyed
                    // under its parent directory.
                    if (s.isDirectory()) {
                        String root = s.getCanonicalPath().replace(File.separatorChar, '/');
                        File[] children = s.listFiles();
                        int childCount = children == null ? 0 : children.length;
                        for (int j = 0; j < childCount; j++) {
                            mapFileTree(children[j], "/", root);
                        }
                    } else {
                        // Map base directory for a single file
                        mapFileTree(s, "/", s.getCanonicalFile().getParent().replace(File.separatorChar, '/'));
                    }
                }
            } catch (Exception e) {
                // On any failure, fileMapping stays partly filled and the run still continues.
                ErrorLog.warn("[I.R. C++] Unable to get source path: " + sources);
            }
        }

        model = null;
        IrModel irModel = null;

        // For source files, copy sources into a temporary directory.
        // For dry run or existing doxygen XML, run directly in doxygenOutputDir.
        if (isUseExistingXml || isDryRun) {
            // Runs in place, inside doxygenOutputDir, so the inf, ouf and Doxyfile.txt entries are
            // created there and kept afterwards.
            irModel = reverseInDirectory(sources, doxygenOutputDir, isDryRun, isUseExistingXml);
        } else {
            // Work in a temporary directory
            File parent = null;
            try {
                // createTempFile reserves a unique name; the file is then deleted and a directory
                // of the same name made in its place.
                parent = File.createTempFile("irTemp", "temp");

                boolean success1 = parent.delete();
                boolean success2 = parent.mkdirs();
                if (!success1 || !success2) {
                    ErrorLog.error("[I.R. C++] Failed to delete or mkDirs in temp directory: " + parent + ", " + success1 + ", " + success2);
                }
                irModel = reverseInDirectory(sources, parent, isUseExistingXml, isDryRun);

            } catch (Throwable e) {
                ErrorLog.error("[I.R. C++] Failed to create temp directory. Instant Reverse failed.");
                ErrorLog.log(e);
            }

            // The temporary tree is removed only after a successful run; when reverseInDirectory
            // returns null, it stays on disk.
            if (irModel != null && parent != null) {
                try {
                    DoxyUtil.deleteRecursively(parent);
                } catch (Throwable e) {
                    ErrorLog.log(e);
                }
            }
        }

        packageMap = null;
        classMap = null;
        classList = null;
        memberList = null;
        pendingMembers = null;
        fileMapping = null;
        return irModel;
    }

    // parent: working directory for the doxygen input and output
    private IrModel reverseInDirectory(File[] sources, File parent, final boolean isDryRun, final boolean isUseExistingXml) {
        Messages messages = Messages.getInstance();
        // Reset at the start of each run, so a message from an earlier failure is not reported
        // again.
        errorMessage = messages.translate("unknown");

        File inputDir;
        File xmlDir;
        File doxyfile = null;
        try {
            // Create temporary input directory for copying sources.
            inputDir = new File(parent, INF_DIR);
            xmlDir = new File(parent, OUF_DIR);
            boolean success1 = inputDir.mkdirs();
            boolean success2 = xmlDir.mkdirs();
            // A folder that cannot be made is only logged here; later steps then fail on their
            // own.
            if (!success1 || !inputDir.exists()) {
                ErrorLog.error("[I.R. C++] Failed to mkDirs in temp dir: " + inputDir);
            }
            if (!success2 || !xmlDir.exists()) {
                ErrorLog.error("[I.R. C++] Failed to mkDirs in temp dir: " + xmlDir);
            }
            // Kept with forward slashes, because toRelativePath compares it against the location
            // paths read from the XML.
            tempRootPath = inputDir.getPath().replace(File.separatorChar, '/');

            if (!isUseExistingXml) {
                // Copy selected source files into input directory.
                String userEncoding = this.encoding;
                int size = sources == null ? 0 : sources.length;
                for (int i = 0; i < size; i++) {
                    File s = sources[i];
                    // Plain files are copied as they are; directories go through the filtered copy
                    // together with the exclude list.
                    if (s.isFile()) {
                        DoxyUtil.copySources(s, inputDir, userEncoding);
                    } else if (s.isDirectory()) {
                        Collection excludes = new ArrayList();
                        if (null != excludePaths) {
                            for (String excludePath : excludePaths) {
                                excludes.add(excludePath);
                            }
                        }
                        DoxyUtil.copySourcesFiltered(s, inputDir, userEncoding, excludes);
                    }
                }

                // Write Doxyfile.
                doxyfile = new File(parent, "Doxyfile.txt");
                writeDoxyfile(inputDir.getAbsolutePath(), xmlDir.getAbsolutePath(), doxyfile.getAbsolutePath());
            }
        } catch (Throwable ex) {
            ErrorLog.exception(ex);
            errorMessage = messages.translate("Error occured in reading source files.");
            return null;
        }

        if (!isUseExistingXml) {
            // Run Doxygen processing
            try {
                String doxDir;
                // A configured path replaces the bundled executable. For example, "%Working
                // Dir%/tools/doxygen" becomes "tools/doxygen", which is resolved against the
                // current directory of the process.
                if (doxygenWorkingDir != null && doxygenWorkingDir.length() > 0) {
                    if (doxygenWorkingDir.startsWith("%Working Dir%")) {
                        // Strip the working directory prefix
                        doxDir = doxygenWorkingDir.substring("%Working Dir%".length());
                        if (doxDir.startsWith("/") || doxDir.startsWith("\\")) {
                            doxDir = doxDir.substring(1);
                        }
                    } else {
                        doxDir = doxygenWorkingDir;
                    }
                    try {
                        // chmod 555 runs only when the configured path resolves to the same file
                        // as doxygenExe on Unix or macOS. Any failure while comparing paths or
                        // running chmod is ignored.
                        if (new File(doxDir).getCanonicalPath().equals(new File(doxygenExe).getCanonicalPath())
                                && (SystemUtil.isUnix() || SystemUtil.isMac())) {
                            try {
                                Process p = SystemUtil.exec(new String[]{"chmod", "555", doxygenExe});
                                ProcessRunner r = new ProcessRunner(p);
                                r.start();
                                p.waitFor();
                                r.drain();
                                String err = r.getOutput().trim();
                                ErrorLog.log("err: " + err);
                            } catch (Throwable t) {
                                ErrorLog.debug(t);
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                } else {
                    // Without a configured path, the bundled executable is made readable and
                    // executable for all users before it runs. The chmod output is logged, and a
                    // failure of chmod only reaches the debug log.
                    doxDir = doxygenExe;
                    if (SystemUtil.isUnix() || SystemUtil.isMac()) {
                        try {
                            Process p = SystemUtil.exec(new String[]{"chmod", "555", doxygenExe});
                            ProcessRunner r = new ProcessRunner(p);
                            r.start();
                            p.waitFor();
                            r.drain();
                            String err = r.getOutput().trim();
                            ErrorLog.log("err: " + err);
                        } catch (Throwable t) {
                            ErrorLog.debug(t);
                        }
                    }
                }

                // doxygen receives the Doxyfile path as its only argument. The runner is started
                // before waitFor() and drained after it, and its collected output is then checked.
                Process p = SystemUtil.exec(new String[] { doxDir, doxyfile.getAbsolutePath() });
                ProcessRunner r = new ProcessRunner(p);
                r.start();

                p.waitFor();

                // Drain the error stream then display the results.
                r.drain();
                String err = r.getOutput().trim();
                // The run fails only when some output segment is not ignorable; ignorable warnings
                // let it continue. The reported text has its markers removed and its input-folder
                // paths rewritten by relocatePaths.
                if (hasDoxygenError(err)) {
                    err = joinDoxygenMessages(err);
                    ErrorLog.warn(err);
                    errorMessage = messages.translate("Error in parsing source file.") + "\n";
                    // The message names the folder holding doxygenExe, using the absolute path
                    // when canonicalization fails.
                    File de = new File(doxygenExe).getParentFile();
                    if (de != null) {
                        String doxPath;
                        try {
                            doxPath = de.getCanonicalPath();
                        } catch (Exception e) {
                            doxPath = de.getAbsolutePath();
                        }
                        errorMessage += messages.translate("Please make sure there is executable permission to all files under {0}.", doxPath) + "\n";
                    }
                    err = relocatePaths(inputDir, err);
                    errorMessage += err;
                    return null;
                }
            } catch (Throwable ex) {
                // Any exception from the doxygen stage lands here and gets the same permission
                // hint.
                ErrorLog.exception(ex);
                errorMessage = messages.translate("Error occured in preparation.") + "\n";
                File de = new File(doxygenExe).getParentFile();
                if (de != null) {
                    String doxPath;
                    try {
                        doxPath = de.getCanonicalPath();
                    } catch (Exception e) {
                        doxPath = de.getAbsolutePath();
                    }
                    errorMessage += messages.translate("Please make sure there is executable permission to all files under {0}.", doxPath) + "\n";
                }
                return null;
            }
        }

        // A dry run ends once doxygen has finished without errors; no XML is read.
        if (isDryRun) {
            ErrorLog.log("[C++ Instant Reverse] Dry Run Done.");
            return new IrModel();
        }

        // index.xml is the entry point of the XML; without it nothing can be parsed, whether
        // doxygen ran here or an existing-XML folder was given.
        File tmpIndex = new File(xmlDir, "index.xml");
        if (!tmpIndex.exists()) {
            File de = new File(doxygenExe).getParentFile();
            String doxPath;
            // When the executable has no parent folder, the message names the executable path
            // itself.
            if (de != null) {
                try {
                    doxPath = de.getCanonicalPath();
                } catch (Exception e) {
                    doxPath = de.getAbsolutePath();
                }
            } else {
                doxPath = new File(doxygenExe).getParent();
                if (doxPath == null || doxPath.length() == 0) {
                    doxPath = doxygenExe;
                }
            }
            errorMessage = messages.translate("Output file from parsing source code does not exist.") + "\n"
                    + tmpIndex.getAbsolutePath() + "\n"
                    + "\n"
                    + messages.translate("If the above file does not exist, please make sure there are execute permission to all files under the following directory:")
                    + "\n"
                    + doxPath;
            return null;
        }

        // Process the XML output of doxygen.
        try {
            processIndex(xmlDir);
        } catch (Throwable ex) {
            ErrorLog.exception(ex);
            errorMessage = messages.translate("Error occured in code analysis.");
            return null;
        }

        try {
            // Post-processing runs in a fixed order: package regrouping, then retrying association
            // targets in enclosing scopes, then the empty-model check.
            moveNestedClasses(model);

            resolveMemberTypes();

            // A run that yields no element under the root fails with a message instead of
            // returning an empty model.
            if (model.getRoot().elementCount() == 0) {
                errorMessage = "No model elements reversed";
                return null;
            }

            IrModel result = model.toIRModel();

            return result;
        } catch (Exception ex) {
            ErrorLog.exception(ex);
            errorMessage = messages.translate("No class construct is found in user's files.");
            return null;
        }
    }

    /**
     * Logs the qualified name of each class created so far; classList is only set during
     * reverseFiles, so this works only while a run is in progress.
     */
    public void printClasses() {
        for (Iterator i = classList.iterator(); i.hasNext();) {
            ClassElement c = (ClassElement) i.next();
            ErrorLog.log("irc: " + c.getQualifiedName());
        }
    }

    /**
     * Visits each package directly under the root and lets nestClass regroup the packages below
     * it.
     */
    private void moveNestedClasses(ModelBuilder model) {
        if (model != null) {
            ModelPackage root = model.getRoot();
            ModelElement3[] elms = root.getChildren();
            if (elms != null) {
                for (ModelElement3 e : elms) {
                    if (e instanceof ModelPackage) {
                        if (nestClass(root, (ModelPackage) e)) {
                        }
                    }
                }
            }
        }
    }

    /**
     * A package whose getChildren() is null is added to parent as a subpackage, and the result is
     * true. Otherwise the result comes from the last child that is a package or a class: the
     * recursive result for a package, false for a class. A package with no such child gives true.
     */
    private boolean nestClass(ModelPackage parent, ModelPackage pack) {
        ModelElement3[] elms = pack.getChildren();
        if (elms != null) {
            boolean delete = true;

            for (ModelElement3 e : elms) {
                if (e instanceof ModelPackage) {
                    delete = nestClass(pack, (ModelPackage) e);
                } else if (e instanceof ClassElement) {
                    delete = false;
                }
            }
            return delete;
        } else {
            parent.addSubPackage(pack);
            return true;
        }
    }

    private String joinDoxygenMessages(String message) {
        if (message != null) {
            StringBuffer sb = new StringBuffer();
            String[] lines = message.split("@@WARN@@");
            if (lines != null) {
                for (String line : lines) {
                    sb.append(line);
                }
            }

            return sb.toString();

        }
        return "";
    }

    /**
     * Scans the marker-separated segments in order and stops at the first one that is not
     * ignorable, logging it as an error. Ignorable segments before it are logged as warnings, and
     * empty segments are skipped.
     */
    private boolean hasDoxygenError(String message) {
        if (message != null) {
            String[] lines = message.split("@@WARN@@");
            if (lines != null) {
                for (String line : lines) {
                    if (line != null && line.length() > 0) {
                        if (!isIgnorableWarning(line)) {
                            ErrorLog.error("[I.R. C++] doxygen.error: " + line);
                            return true;
                        } else {
                            // Ignorable warnings are only logged.
                            ErrorLog.error("[I.R. C++] doxygen.warning: " + line);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Substrings that make a doxygen output segment ignorable. Any segment containing "Warning: "
     * already matches the first entry, so the later entries only change the outcome for segments
     * without that text.
     */
    private String[] warningPatterns = new String[] {
            // Warning message containing "Warning: "
            "Warning: ",

            // Warning message with "already documented"
            "already documented",

            // Warning message with "already has a detailed description"
            "already has a detailed description",

            // Warning message with "already has a brief description"
            "already has a brief description",

            // Warning message with "argument in the \\file statement matches the following input files"
            "argument in the \\file statement matches the following input files",

            // Warning message with "ignoring the brief description found here"
            "ignoring the brief description found here",

            // Warning message with "doxygen could be confused by a macro call without semicolon"
            "doxygen could be confused by a macro call without semicolon",

            // Warning message with "supplied as the second argument in the \\file statement is not an input file"
            "supplied as the second argument in the \\file statement is not an input file", };

    /**
     * Case-sensitive substring match against each pattern; a lowercase "warning: " does not match
     * the first entry.
     */
    private boolean isIgnorableWarning(String line) {
        for (String s : warningPatterns) {
            if (line.indexOf(s) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the error text line by line. Slashes are first turned into the platform separator,
     * so each line can be compared with the absolute path of dir. A line starting with that path
     * loses the prefix, goes back to forward slashes and gets its mapped source root in front when
     * the remainder is a key of fileMapping. Other lines are copied unchanged; blank lines are
     * dropped by the tokenizer, and every kept line ends with a newline.
     */
    private String relocatePaths(File dir, String error) {
        final int BUFFER_SIZE = 128;
        StringBuffer b = new StringBuffer(BUFFER_SIZE);
        StringTokenizer st = new StringTokenizer(error, "\n");
        if (st != null) {
            String rootPath = dir.getAbsolutePath();
            while (st.hasMoreTokens()) {
                String relative = st.nextToken().replace('/', File.separatorChar);
                if (relative.startsWith(rootPath)) {
                    relative = relative.substring(rootPath.length()).replace(File.separatorChar, '/');
                    // The error with the original path
                    String source = (String) fileMapping.get(relative);
                    if (source != null) {
                        b.append(source);
                    }
                    if (relative.startsWith("/")) {
                        b.append("/");
                    }
                    b.append(relative);
                    b.append("\n");
                } else {
                    b.append(relative);
                    b.append("\n");
                }
            }
        }
        return b.toString();
    }

    /**
     * Works in two passes over the index. Compounds are first sorted into lists of their
     * per-compound XML file names (refid plus ".xml"), then each list is processed in a fixed
     * order. Namespaces come first so packageMap can place classes. Every class and union name is
     * collected before any class is processed, so resolveNestedName recognises nesting whatever
     * the file order. File compounds come last, after all classes exist.
     */
    private void processIndex(File dir) {
        Map compoundMap = new HashMap();
        Vector packageList = new Vector();
        Vector classList0 = new Vector();
        Vector unionList = new Vector();
        Vector otherList = new Vector();

        // Load the index file.
        IrModel indexModel = new IrModel();
        File indexFile = new File(dir, "index.xml");
        XmlElement indexRoot = indexModel.parseFile(indexFile).root();

        // Classify compound objects, gather list of relevant files to process.
        for (Iterator i = namedChildIterator(indexRoot, "compound"); i.hasNext();) {
            XmlElement compElement = (XmlElement) i.next();

            String kind = compElement.attribute("kind");
            String id = compElement.attribute("refid");

            if ("namespace".equals(kind)) {
                // Namespaces become packages.
                packageList.add(id + ".xml");
            } else if ("class".equals(kind) || "category".equals(kind) || "protocol".equals(kind) || "struct".equals(kind)) {
                // Category is Objective-C Class Category
                // Protocol is Objective-C Protocol Type
                XmlElement nameChild = compElement.child("name", 0);
                // Only class-like kinds are entered in compoundMap, keyed by refid, so base
                // references in processClassFile can be resolved to a name and kind. A compound
                // without name text is still processed but not mapped.
                if (nameChild != null) {
                    XmlText xmlText = nameChild.textNode(0);
                    if (xmlText != null) {
                        String name = xmlText.getText();
                        // The compound information is necessary only for classes.
                        compoundMap.put(id, new CompoundRef(name, kind));
                    }
                }
                classList0.add(id + ".xml");
            } else if ("union".equals(kind)) {
                // Unions keep their own list, but they go through the same name collection and
                // class processing, after all classes.
                unionList.add(id + ".xml");
            } else if ("file".equals(kind)) {
                otherList.add(id + ".xml");
            } else if ("dir".equals(kind)) {
                // Directory compounds are skipped.
            } else {
                // Kinds outside this set are logged and skipped.
                ErrorLog.error("unknown kind: " + kind);
            }
        }
        indexModel.close();

        // A fresh builder for each parse; every processor below adds to its root.
        model = new ModelBuilder();

        // Process namespaces.
        for (Iterator i = packageList.iterator(); i.hasNext();) {
            File compFile = new File(dir, (String) i.next());
            processPackageFile(compFile);
        }

        // Process class/interface
        // Built a list of classes first
        ArrayList classesWithName = new ArrayList();
        for (Iterator i = classList0.iterator(); i.hasNext();) {
            File compFile = new File(dir, (String) i.next());
            collectClassNames(compFile, classesWithName);
        }
        for (Iterator i = unionList.iterator(); i.hasNext();) {
            File compFile = new File(dir, (String) i.next());
            collectClassNames(compFile, classesWithName);
        }
        // Process all classes
        for (Iterator i = classList0.iterator(); i.hasNext();) {
            File compFile = new File(dir, (String) i.next());
            processClassFile(compFile, classesWithName, compoundMap);
        }
        // Process all unions.
        for (Iterator i = unionList.iterator(); i.hasNext();) {
            File compFile = new File(dir, (String) i.next());
            processClassFile(compFile, classesWithName, compoundMap);
        }

        // Process other constructs (i.e. functions, variables, and enumerations).
        for (Iterator i = otherList.iterator(); i.hasNext();) {
            File compFile = new File(dir, (String) i.next());
            processOtherFile(compFile, classesWithName);
        }
    }

    /**
     * Creates the package for one namespace compound and reads only its enum sections; any other
     * section kind is logged and not processed. An exception is logged and the namespace skipped,
     * so one unreadable file does not stop the run.
     */
    private void processPackageFile(File compFile) {
        try {
            IrModel compModel = new IrModel();
            XmlElement compound = compModel.parseFile(compFile).root().child("compounddef", 0);
            if (compound == null) {
                return;
            }

            RootPackage parent = model.getRoot();
            ModelFactory factory = ModelFactory.getInstance();

            // Create the subject package, then populate its elements.
            String fullName = toDottedName(DoxyUtil.childText(compound, "compoundname"));
            ModelPackage pack = getOrCreatePackage(factory, parent, fullName);
            for (Iterator s = namedChildIterator(compound, "sectiondef"); s.hasNext();) {
                XmlElement section = (XmlElement) s.next(); // A variety of sections.
                String kind = section.attributeOrNull("kind");
                if ("enum".equals(kind)) {
                    for (Iterator m = namedChildIterator(section, "memberdef"); m.hasNext();) {
                        XmlElement enumDef = (XmlElement) m.next();
                        processEnum(factory, enumDef, pack);
                    }
                } else {
                    ErrorLog.error("[I.R.] Unknown PACKAGE member: " + kind);
                }
            }

            pack.setComment(getDocText(compound));
        } catch (Exception ex) {
            ErrorLog.error("unable to process package: " + compFile.getName());
            ErrorLog.log(ex);
        }
    }

    /**
     * Always creates a new package. For "a.b.c", it looks up "a.b" in packageMap and places the
     * new package, named "c", there, or under parent if that prefix is unknown. Only the first
     * package of a given full name is registered. A name without a dot, or one starting with a
     * dot, keeps its whole text as the label.
     */
    private ModelPackage getOrCreatePackage(ModelFactory factory, ModelPackage parent, String name) {
        ModelPackage p = parent;
        String label = name;
        int i = name.lastIndexOf(".");
        if (i > 0) {
            String pname = name.substring(0, i);
            ModelPackage pp = (ModelPackage) packageMap.get(pname);
            if (pp != null) {
                p = pp;
            }
            label = name.substring(i + 1);
        }
        ModelPackage pack = factory.createPackage(p);
        pack.setName(label);
        if (!packageMap.containsKey(name)) {
            packageMap.put(name, pack);
        }

        return pack;
    }

    /**
     * Works like getOrCreatePackage, but the prefix is looked up as a package first and then as a
     * class, so "ns.Outer.Inner" nests Inner in class Outer when "ns.Outer" is not a package. Only
     * the first class of a name is registered in classMap and classList, and only then are waiting
     * relations replayed.
     */
    private ClassElement getOrCreateClassByName(ModelFactory factory, ModelPackage parent, String name) {
        CompositeElement p = parent;
        String label = name;
        int i = name.lastIndexOf(".");
        if (i > 0) {
            String pname = name.substring(0, i);
            ModelPackage pp = (ModelPackage) packageMap.get(pname);
            if (pp != null) {
                p = pp;
            } else {
                ClassElement cc = (ClassElement) classMap.get(pname);
                if (cc != null) {
                    p = cc;
                }
            }
            label = name.substring(i + 1);
        }
        ClassElement cls = factory.createClassIn(p);
        cls.setName(label);
        if (!classMap.containsKey(name)) {
            classMap.put(name, cls);
            classList.add(cls);

            // Process pending members. They wait under the "::" form of the name as it was
            // written, which may leave out enclosing scopes, so the shorter forms are looked up too
            // and each is replayed as written.
            for (String key = toScopedName(name); key != null; key = key.indexOf("::") < 0 ? null : key.substring(key.indexOf("::") + 2)) {
            // For "a.b.C", the keys tried are "a::b::C", "b::C" and "C". Each waiting entry is
            // passed back to deferBaseRelation with the key it waited under, which looks the class
            // up again now that it is in classList.
            PendingMembers pm = (PendingMembers) pendingMembers.get(key);
            if (pm != null) {
                PendingEntry[] entries = pm.getEntries();
                if (entries != null) {
                    for (PendingEntry entry : entries) {
                        deferBaseRelation(entry.owner, key, entry.role);
                    }
                }
            }
            }
        }

        return cls;
    }

    /**
     * Adds the dotted full name of each class-like compounddef to the collection, for example
     * "ns::Vec<T>" becomes "ns.Vec". The collection later tells resolveNestedName which prefixes
     * are classes. A parse failure is logged and the file skipped.
     */
    private void collectClassNames(File compFile, Collection classList) {
        try {
            IrModel compModel = new IrModel();
            XmlElement compound = compModel.parseFile(compFile).root();
            for (Iterator i = namedChildIterator(compound, "compounddef"); i.hasNext();) {
                XmlElement compoundDef = (XmlElement) i.next();
                String kind = compoundDef.attribute("kind");
                if ("class".equals(kind) || "struct".equals(kind) || "union".equals(kind) || "category".equals(kind) || "protocol".equals(kind)) {
                    String fullName = toDottedName(DoxyUtil.childText(compoundDef, "compoundname"));
                    classList.add(fullName);
                } else {
                    ErrorLog.error("[I.R.] Unknown CLASS member: " + kind);
                }
            }
        } catch (Exception ex) {
            ErrorLog.error("unable to process class: " + compFile.getName());
            ErrorLog.log(ex);
        }
    }

    /**
     * Handles file compounds. Enum and typedef sections go straight to their processors under the
     * root package; in other sections, each member is dispatched by its own kind. Free functions
     * become operations of a single class named GLOBAL in the root, created on first use and found
     * by name afterwards. Any other member kind, such as "variable", is only logged.
     */
    private void processOtherFile(File compFile, Collection classesWithName) {
        try {
            IrModel compModel = new IrModel();
            XmlElement compound = compModel.parseFile(compFile).root().child("compounddef", 0);
            if (compound == null) {
                return;
            }

            ModelPackage parent = model.getRoot();
            ModelFactory factory = ModelFactory.getInstance();

            for (Iterator s = namedChildIterator(compound, "sectiondef"); s.hasNext();) {
                XmlElement section = (XmlElement) s.next(); // A variety of sections.
                String kind = section.attributeOrNull2("kind", null);
                if ("enum".equals(kind)) {
                    for (Iterator m = namedChildIterator(section, "memberdef"); m.hasNext();) {
                        XmlElement enumDef = (XmlElement) m.next();
                        processEnum(factory, enumDef, parent);
                    }
                } else if ("typedef".equals(kind)) {
                    for (Iterator m = namedChildIterator(section, "memberdef"); m.hasNext();) {
                        XmlElement typedefDef = (XmlElement) m.next();
                        processTypedef(factory, typedefDef, parent, classesWithName);
                    }
                } else {
                    for (Iterator m = namedChildIterator(section, "memberdef"); m.hasNext();) {
                        XmlElement memberDef = (XmlElement) m.next();
                        String memberKind = memberDef.attributeOrNull2("kind", null);
                        if ("enum".equals(memberKind)) {
                            processEnum(factory, memberDef, parent);
                        } else if ("typedef".equals(memberKind)) {
                            processTypedef(factory, memberDef, parent, classesWithName);
                        } else if ("function".equals(memberKind)) {
                            ClassElement cls = parent.findClass("GLOBAL");
                            if (cls == null) {
                                cls = factory.createClass(parent);
                                cls.setName("GLOBAL");
                            }

                            MethodModel memberMethod = factory.createOperation(cls);
                            processFunction(memberDef, cls.getName(), memberMethod, classesWithName);
                        } else {
                            ErrorLog.error("[I.R.] Unknown OTHER member: " + memberKind);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLog.error("unable to process other: " + compFile.getName());
            ErrorLog.log(ex);
        }
    }

    /**
     * Unlike the other readers, this one opens the file itself and decodes it as UTF-8. For each
     * class-like compounddef it creates the class and sets struct, union or the Interface
     * stereotype from the kind. It then adds template parameters, the comment, base types, source
     * file records and members. The stream is closed in finally; an exception is logged, and the
     * remaining compounds of the file are skipped.
     */
    private void processClassFile(File compFile, Collection classesWithName, Map compoundMap) {
        try {
            InputStream is = new FileInputStream(compFile);
            try {
                IrModel compModel = new IrModel();
                XmlElement compound = compModel.parseReader(new InputStreamReader(is, "UTF8")).root();

                RootPackage parent = model.getRoot();
                ModelFactory factory = ModelFactory.getInstance();

                for (Iterator i = namedChildIterator(compound, "compounddef"); i.hasNext();) {
                    XmlElement compoundDef = (XmlElement) i.next();
                    String kind = compoundDef.attribute("kind");
                    if ("class".equals(kind) || "struct".equals(kind) || "union".equals(kind) || "category".equals(kind) || "protocol".equals(kind)) {
                        int modifiers = 0;
                        // The modifier bits used throughout match the java.lang.reflect.Modifier
                        // constants: 1 public, 2 private, 4 protected, 8 static, 0x10 final, 0x40
                        // volatile, 0x400 abstract.
                        modifiers = applyVisibility(modifiers, compoundDef);

                        // Create the subject class, then populate its elements.
                        String fullName = toDottedName(DoxyUtil.childText(compoundDef, "compoundname"));
                        // getOrCreateClassByName always builds a new element, so a compound name
                        // seen twice yields two elements, and only the first of them is registered
                        // for lookups.
                        ClassElement cls = getOrCreateClassByName(factory, parent, fullName);
                        cls.setModifiers(modifiers);

                        if ("struct".equals(kind)) {
                            cls.setStruct(true);
                        }
                        if ("union".equals(kind)) {
                            cls.setUnion(true);
                        }
                        if ("protocol".equals(kind)) {
                            addStereotype(cls, "Interface");
                        }

                        processTemplateParams(cls, compoundDef, classesWithName);

                        // Process class comment
                        cls.setComment(getDocText(compoundDef));

                        // Process class inheritance
                        for (Iterator b = namedChildIterator(compoundDef, "basecompoundref"); b.hasNext();) {
                            XmlElement baseCompoundRef = (XmlElement) b.next();

                            boolean objC = false;
                            String baseName = null;

                            String refId = baseCompoundRef.attributeOrNull2("refid", null);
                            // A refid known from the index supplies the declared name and kind; a
                            // protocol kind marks the base as an interface.
                            if (refId != null) {
                                CompoundRef cr = (CompoundRef) compoundMap.get(refId);
                                if (cr != null) {
                                    baseName = cr.name;
                                    if ("protocol".equals(cr.kind)) {
                                        objC = true;
                                    }
                                }
                            }

                            // Without a mapped refid, the displayed text of the reference is used,
                            // which can carry template arguments or angle brackets.
                            if (baseName == null) {
                                // Fall back to the text of the <basecompoundref> node.
                                XmlText xmlText = baseCompoundRef.textNode(0);
                                baseName = (xmlText != null) ? xmlText.getText() : null;
                            }

                            baseName = resolveNestedName(toDottedName(baseName), classesWithName);
                            if (baseName != null) {
                                if (objC || (baseName.startsWith("<") && baseName.endsWith(">"))) {
                                    if (baseName.startsWith("<") && baseName.endsWith(">")) {
                                        baseName = baseName.substring(1, baseName.length() - 1).trim();
                                    }
                                    boolean found = false;
                                    String[] superInterfaces = cls.getSuperInterfaces();
                                    if (superInterfaces != null) {
                                        for (String superInterface : superInterfaces) {
                                            if (baseName.equals(superInterface)) {
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!found) {
                                        cls.addSuperInterface(baseName);
                                    }
                                } else {
                                    // Extract template arguments from the base name text
                                    String templateArguments = null;
                                    XmlText xmlText = baseCompoundRef.textNode(0);
                                    String nameInFile = (xmlText != null) ? xmlText.getText() : null;
                                    if (nameInFile != null) {
                                        nameInFile = nameInFile.trim();
                                        if (nameInFile.endsWith(">")) {
                                            int indexOfLT = nameInFile.indexOf("<");
                                            if (indexOfLT > 0) {
                                                templateArguments = nameInFile.substring(indexOfLT + 1, nameInFile.length() - 1).trim();
                                            }
                                        }
                                    }

                                    // Super classes are compared by name only, so a second
                                    // reference to the same base with other template arguments is
                                    // not added.
                                    boolean found = false;
                                    TypeRef[] superClasses = cls.getSuperClasses();
                                    if (superClasses != null) {
                                        for (TypeRef superClass : superClasses) {
                                            String className = superClass.name;
                                            if (baseName.equals(className)) {
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!found) {
                                        cls.addSuperClass(new TypeRef(baseName, templateArguments));
                                    }
                                }
                            }
                        }

                        // Capture associated source file locations.
                        for (Iterator locIter = namedChildIterator(compoundDef, "location"); locIter.hasNext();) {
                            XmlElement location = (XmlElement) locIter.next();
                            String locationFile = location.attributeOrNull("file");
                            if (locationFile != null && !hasAttributeNamed(cls, locationFile)) {
                                String fileType = getExtension(locationFile);
                                // The description is Header, Source or Unknow, chosen by the text
                                // after the last '.' in the path.
                                String description = classifyFileKind(fileType);
                                String fileName = locationFile.substring(locationFile.lastIndexOf("/"));
                                SourceFileElement source = new SourceFileElement();
                                source.setPath(toRelativePath(locationFile));
                                source.setDescription(description);
                                source.setName(fileName);
                                cls.addFile(source);
                            }
                        }

                        // Handle all members of defined member sections.
                        for (Iterator s = namedChildIterator(compoundDef, "sectiondef"); s.hasNext();) {
                            XmlElement section = (XmlElement) s.next(); // A variety of sections.
                            for (Iterator m = namedChildIterator(section, "memberdef"); m.hasNext();) {
                                XmlElement memberDef = (XmlElement) m.next();
                                String memberKind = memberDef.attribute("kind");

                                // The operation is attached to the class before its signature is
                                // known, so a duplicate signature is removed again afterwards. A
                                // kept pure virtual function marks the whole class abstract
                                // (0x400).
                                if ("function".equals(memberKind)) {
                                    MethodModel memberMethod = factory.createOperation(cls);
                                    boolean pure = processFunction(memberDef, cls.getName(), memberMethod, classesWithName);

                                    if (cls.hasDuplicateOperation(memberMethod)) {
                                        // A second declaration of the same signature is dropped.
                                        cls.removeChild(memberMethod);
                                    } else if (pure) {
                                        cls.setModifiers(cls.getModifiers() | 0x400);
                                    }
                                } else if ("variable".equals(memberKind)) {
                                    AttributeElement field = factory.createAttribute(cls);
                                    processVariable(memberDef, field, classesWithName, false);
                                } else if ("property".equals(memberKind)) {
                                    AttributeElement field = factory.createAttribute(cls);
                                    processVariable(memberDef, field, classesWithName, true);
                                } else if ("enum".equals(memberKind)) {
                                    processEnum(factory, memberDef, cls);
                                } else if ("typedef".equals(memberKind)) {
                                    processTypedef(factory, memberDef, cls, classesWithName);
                                } else if ("friend".equals(memberKind)) {
                                    processFriend(memberDef, cls, classesWithName);
                                } else {
                                    // Other member kinds are logged and skipped.
                                    ErrorLog.log("unhandle member kind: " + memberKind);
                                }
                            }
                        }
                    } else {
                        ErrorLog.error("[I.R.] Unknown CLASS member: " + kind);
                    }
                }
            } finally {
                is.close();
            }
        } catch (Exception ex) {
            ErrorLog.error("unable to process class: " + compFile.getName());
            ErrorLog.log(ex);
        }
    }

    private ClassElement processEnum(ModelFactory factory, XmlElement enumDef, CompositeElement parent) {
        String enumName = DoxyUtil.childText(enumDef, "name");
        if ("@0".equals(enumName)) {
            enumName = "UNNAMED_ENUM";
        }

        ClassElement enumClass = factory.createClassIn(parent);
        enumClass.setName(enumName);
        enumClass.setEnumeration(true);

        for (Iterator ei = namedChildIterator(enumDef, "enumvalue"); ei.hasNext();) {
            XmlElement enumItem = (XmlElement) ei.next();
            AttributeElement enumMember = factory.createAttribute(enumClass);
            enumMember.setName(DoxyUtil.childText(enumItem, "name"));
            enumMember.setInitializer(DoxyUtil.childText(enumItem, "initializer"));
            enumMember.setModifiers(1);

            enumMember.setStereotype("Constant");
        }

        XmlElement detailedDoc = enumDef.child("detaileddescription", 0);
        if (detailedDoc != null) {
            enumClass.setComment(DoxyUtil.childText(detailedDoc, "para"));
        }

        // Registered once, so findClassOrTypedefByName can find the enumeration after searching
        // the classes.
        if (!memberList.contains(enumClass)) {
            memberList.add(enumClass);
        }
        return enumClass;
    }

    /**
     * A typedef whose own name is a primitive type name is skipped and null returned. Otherwise a
     * Typedef class is created in parent. Its aliased type is split from the declaration,
     * normalized and stored with its modifier suffix. A dependency is then added to each class or
     * typedef reachable from that type through the model registry.
     */
    private ClassElement processTypedef(ModelFactory factory, XmlElement memberDef, CompositeElement parent, Collection classesWithName) {
        String name = DoxyUtil.childText(memberDef, "name");
        if (isPrimitiveType(name)) {
            // Ignore typedef Primitive types;
            return null;
        }

        ClassElement typedefClass = factory.createClassIn(parent);
        addStereotype(typedefClass, "Typedef");

        String typeText = DoxyUtil.typeText(memberDef);

        // Process type for function pointers
        String argsString = DoxyUtil.childText(memberDef, "argsstring");
        // Appending argsstring keeps the parameter list of a function-pointer type as part of the
        // type text.
        if (argsString != null) {
            typeText = typeText + argsString;
        }
        typeText = DoxyUtil.cleanType(typeText);

        DeclarationParts parts = new DeclarationParts(this, typeText, name, DoxyUtil.childText(memberDef, "definition"));

        // Strip the "enum " prefix from typedef'd enumerations.
        if (null != parts.type && parts.type.startsWith("enum ")) {
            parts.type = parts.type.substring(("enum ").length());
        }

        typedefClass.setName(parts.name);
        typedefClass.setTypedefDefinition(normalizeTypeName(parts.type, classesWithName));
        typedefClass.setTypedefTypeModifier(parts.suffix);

        XmlElement detailedDoc = memberDef.child("detaileddescription", 0);
        if (detailedDoc != null) {
            typedefClass.setComment(DoxyUtil.childText(detailedDoc, "para"));
        }

        // Create associated dependencies
        if (typedefClass.getTypedefDefinition() != null) {
            // Each leaf name found for the stored definition is looked up among classes, then
            // enumerations and typedefs; an unknown name adds no dependency.
            String[] types = collectTypeNames(typedefClass.getTypedefDefinition());
            if (types != null) {
                for (String t : types) {
                    ClassElement target = findClassOrTypedefByName(t);
                    if (target != null) {
                        factory.createDependency(typedefClass, target.getQualifiedName());
                    }
                }
            }
        }

        if (!memberList.contains(typedefClass)) {
            memberList.add(typedefClass);
        }
        return typedefClass;
    }

    /**
     * Looks the type text up in the global ModelRegistry model rather than in this run's builder.
     * It returns the names of all leaf nodes under the match in depth-first order, or null when
     * the text is empty or not found.
     */
    private String[] collectTypeNames(String type) {
        if (type != null && type.length() > 0) {
            // Resolve model element of the specific type definition recursively
            ModelNode n = ModelRegistry.getInstance().getModel().find(type);
            if (n != null) {
                Collection list = new ArrayList();
                collectLeafNames(n, list);
                String[] result = new String[list.size()];
                list.toArray(result);
                return result;
            }
        }
        return null;
    }

    /**
     * A node without children contributes its own name, so a match that is itself a leaf yields
     * just that name.
     */
    private void collectLeafNames(ModelNode n, Collection list) {
        if (n.childCount() == 0) {
            list.add(n.getName());
        } else {
            for (Iterator i = n.childIterator(); i.hasNext();) {
                collectLeafNames((ModelNode) i.next(), list);
            }
        }
    }

    /**
     * Adds a template parameter to owner for each named param in templateparamlist. An exception
     * is logged and stops only the remaining parameters of this owner.
     */
    private void processTemplateParams(TemplateContainer owner, XmlElement memberDef, Collection classesWithName) {
        try {
            XmlElement templateParamListElement = memberDef.child("templateparamlist", 0);
            if (templateParamListElement != null) {
                ModelFactory factory = ModelFactory.getInstance();
                for (Iterator i = namedChildIterator(templateParamListElement, "param"); i.hasNext();) {
                    XmlElement param = (XmlElement) i.next();
                    String paramName = DoxyUtil.childText(param, "declname");
                    // Doxygen 1.9 writes "typename T" or "class T" as the type alone, with no
                    // declname: the last word is the name.
                    String[] declared = DoxyUtil.typeText(param).split(" ");
                    if (paramName == null && declared.length == 2 && (declared[0].equals("typename") || declared[0].equals("class"))) {
                        paramName = declared[1];
                    }
                    if (paramName != null && paramName.length() > 0) {
                        ModelTemplateParam templateParam = factory.createTemplateParameter(owner);
                        templateParam.setName(paramName);

                        // Use the type text, or the referenced type if the text is empty.
                        String paramType = DoxyUtil.childText(param, "type");
                        // A type text such as "class T" for parameter T is cut back to "class". An
                        // empty result falls back to the text of the type's ref child.
                        if (paramType != null && paramType.endsWith(" " + paramName)) {
                            paramType = paramType.substring(0, paramType.length() - paramName.length() - 1);
                        }
                        if (paramType == null || paramType.length() == 0) {
                            XmlElement typeElement = param.child("type", 0);
                            if (typeElement != null) {
                                paramType = DoxyUtil.childText(typeElement, "ref");
                            }
                        }

                        if (paramType != null && paramType.length() > 0) {
                            paramType = normalizeTypeName(paramType, classesWithName);
                        } else {
                            // A parameter with no type text at all gets an empty type rather than
                            // null.
                            paramType = "";
                        }
                        templateParam.setType(paramType);
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLog.log(ex);
        }
    }

    /**
     * @return true if this method is pure virtual
     */
    private boolean processFunction(XmlElement memberDef, String ownerClassName, MethodModel memberMethod, Collection classesWithName) {
        // Fills memberMethod from one function memberdef: kind and name, modifiers, const-ness and
        // a comment. The comment is built from brief text, detailed text, @param lines and simple
        // sections. Return type, parameters and template parameters follow. The name is set twice:
        // first from the raw name, then from DeclarationParts, which receives that first form as
        // its starting name.
        String functionKind = "function";
        String functionName = DoxyUtil.childText(memberDef, "name");
        if (functionName != null) {
            // A name equal to the owner is a constructor, and "~Foo" in Foo becomes a destructor
            // named "Foo". "operator==" becomes an operator named "==", because '=' is neither a
            // letter, a digit nor '_'.
            if (functionName.equals(ownerClassName)) {
                functionKind = "constructor";
            } else if (functionName.equals("~" + ownerClassName)) {
                functionName = functionName.substring("~".length());
                functionKind = "destructor";
            } else if (functionName.startsWith("operator")) {
                int opLength = "operator".length();
                if (functionName.length() > opLength) {
                    char nextChar = functionName.charAt(opLength);
                    // Names like 'operator_x' or 'operatorFoo' are ordinary functions.
                    if ((nextChar != '_') && !Character.isLetterOrDigit(nextChar)) {
                        functionKind = "operator";
                        functionName = functionName.substring(opLength);
                    }
                }
            }
        }

        memberMethod.setKind(functionKind);
        memberMethod.setName(functionName);

        // The pure-virtual bit 0x400 is added only when the member has no reimplements child, so
        // an override that stays pure does not make its class abstract.
        int modifiers = applyVisibility(0, memberDef);
        modifiers = applyStatic(modifiers, memberDef);
        modifiers = applyPureVirtual(modifiers, memberDef);

        int virtuality = 0;
        virtuality = applyVirtual(virtuality, memberDef);
        memberMethod.setModifiers(modifiers);
        memberMethod.setVirtuality(virtuality);

        String arguments = DoxyUtil.childText(memberDef, "argsstring");
        // The search for "const" starts after the ')' that closes the parameter list. So "(const
        // char *s) const" is a const function, but "(const char *s)" is not; without a closing
        // ')', the search starts at index 0.
        boolean isConstFunction = arguments != null && arguments.indexOf("const", closingParenIndex(arguments) + 1) > -1;
        if (isConstFunction) {
            memberMethod.setConst(true);
        }

        final int BUFFER_SIZE = 128;
        StringBuffer d = new StringBuffer(BUFFER_SIZE);
        // Parameter name mapped to its description from the detailed text; later copied onto
        // parameters with matching names.
        Hashtable paramTable = new Hashtable();
        for (Iterator i = namedChildIterator(memberDef, "briefdescription"); i.hasNext();) {
            XmlElement briefParts = (XmlElement) i.next();
            for (Iterator j = namedChildIterator(briefParts, "para"); j.hasNext();) {
                XmlElement briefPara = (XmlElement) j.next();
                appendText(briefPara, d);
            }
        }

        for (Iterator i = namedChildIterator(memberDef, "detaileddescription"); i.hasNext();) {
            XmlElement detailedParts = (XmlElement) i.next();
            for (Iterator j = namedChildIterator(detailedParts, "para"); j.hasNext();) {
                XmlElement detailedPara = (XmlElement) j.next();
                appendText(detailedPara, d);

                // Capture method parameters from the detailed description.
                for (Iterator k = namedChildIterator(detailedPara, "parameterlist"); k.hasNext();) {
                    XmlElement paramList = (XmlElement) k.next();
                    for (Iterator l = childIterator(paramList); l.hasNext();) {
                        String parameterName = "";
                        String parameterDescription = "";
                        XmlElement param = (XmlElement) l.next();
                        if ("parametername".equals(param.getTagName())) {
                            XmlText pname = param.textNode(0);
                            if (pname != null) {
                                parameterName = pname.getText();
                            }

                            if (l.hasNext()) {
                                XmlElement pdes = (XmlElement) l.next();
                                if ("parameterdescription".equals(pdes.getTagName())) {
                                    parameterDescription = DoxyUtil.childText(pdes, "para");
                                }
                            }
                            if (parameterDescription != "") {
                                if (d.length() > 0) {
                                    d.append("\n");
                                }
                                d.append("@param " + parameterName + " " + parameterDescription);
                            }
                            paramTable.put(parameterName, parameterDescription);
                        } else if ("parameteritem".equals(param.getTagName())) {
                            for (Iterator parts = childIterator(param); parts.hasNext();) {
                                XmlElement parameterItem = (XmlElement) parts.next();
                                if (parameterItem.getTagName().equals("parameternamelist")) {
                                    parameterName = DoxyUtil.childText(parameterItem, "parametername");
                                } else if (parameterItem.getTagName().equals("parameterdescription")) {
                                    parameterDescription = DoxyUtil.childText(parameterItem, "para");
                                }
                            }
                            paramTable.put(parameterName, parameterDescription);
                        }
                    }
                }

                // Process simplesect
                XmlElement simplesect = detailedPara.child("simplesect", 0);
                if (simplesect != null) {
                    for (Iterator k = namedChildIterator(simplesect, "para"); k.hasNext();) {
                        XmlElement para = (XmlElement) k.next();
                        appendText(para, d);
                    }
                }

                // Each detailed para ends with a newline in the comment.
                d.append("\n");
            }
        }

        String typeText = DoxyUtil.typeText(memberDef);
        String cleanedType = DoxyUtil.cleanType(typeText);
        DeclarationParts parts = new DeclarationParts(this, cleanedType, memberMethod.getName(), DoxyUtil.childText(memberDef, "definition"));

        // Set up name and type accordingly.
        memberMethod.setName(parts.name);
        memberMethod.setReturnType(normalizeTypeName(parts.type, classesWithName));

        // Any "const" in the raw type text marks the return as const, including one that only
        // qualifies a pointee, as in "const char *".
        boolean isReturnConst = typeText != null && typeText.indexOf("const") > -1;
        if (isReturnConst) {
            memberMethod.setReturnConst(true);
        }

        memberMethod.setReturnSuffix(parts.suffix);
        memberMethod.setComment(d.toString());

        // When the method reports a related name, a dependency from its owning class is added now,
        // or deferred until that class exists.
        String relatedName = memberMethod.getRelatedName();
        if (relatedName != null) {
            deferBaseRelation((ClassElement) memberMethod.getParent(), relatedName, null);
        }
        ModelFactory factory = ModelFactory.getInstance();
        Collection paramList = new ArrayList();
        for (Iterator i = namedChildIterator(memberDef, "param"); i.hasNext();) {
            XmlElement param = (XmlElement) i.next();
            ModelParameter parameter = factory.createParameter(memberMethod);
            processParameter(param, parameter, classesWithName);

            // Apply documentation on the element.
            String paramDescription = (String) paramTable.get(parameter.getName());
            if (paramDescription != null) {
                parameter.setComment(paramDescription);
            }
            if(parameter != null)
                paramList.add(parameter);
        }

        // Disambiguate parameter names if unnamed
        int unnamedCount = 0;
        for (Iterator i = paramList.iterator(); i.hasNext();) {
            ModelParameter parameter = (ModelParameter) i.next();
            if (parameter.getName() == null || parameter.getName().length() == 0) {

                // Pick the next name that does not clash with an existing parameter
                boolean duplicated = true;
                while (duplicated) {
                    duplicated = false;

                    String newName = "unnamed_" + (++unnamedCount);
                    // Check name conflict with existing
                    for (Iterator j = paramList.iterator(); j.hasNext();) {
                        ModelParameter p = (ModelParameter) j.next();
                        if (newName.equals(p.getName())) {
                            // Name conflict
                            duplicated = true;
                            break;
                        }
                    }
                }
                parameter.setName("unnamed_" + unnamedCount);
            }
        }


        // Template parameters of a member template are attached to the method last.
        processTemplateParams(memberMethod, memberDef, classesWithName);
        boolean isPure = (0x400 == (modifiers & 0x400));
        return isPure;
    }

    // Index of the ')' that closes the parameter list, or -1 if there is none.
    private static int closingParenIndex(String s) {
        // For "(void (*f)(int)) const", the depth goes 1, 2, 1, 2, 1, 0, and the index of the ')'
        // before " const" is returned. A ')' seen before any '(' takes the depth below zero, and
        // from then on no index is returned.
        int depth = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Flattens a node into d: text nodes and the text of ref elements are appended, and other
     * elements are walked recursively. A newline goes before a piece only when the node just
     * before it at the same level was text, so "see " followed by a ref to Foo gives "see \nFoo".
     * Text nodes that are exactly a newline are skipped but still count as the previous node.
     */
    private void appendText(XmlNode detailedPara, StringBuffer d) {
        XmlNode prevNode = null;
        for (Iterator j = nodeIterator(detailedPara); j.hasNext();) {
            XmlNode child = (XmlNode) j.next();
            if (child instanceof XmlText) {
                String text = ((XmlText) child).getText();
                if (text != null && text.length() > 0 && !"\n".equals(text)) {
                    if ((prevNode instanceof XmlText) && (d.length() > 0)) {
                        d.append("\n");
                    }
                    d.append(text);
                }
            } else if ((child instanceof XmlElement) && ("ref".equals(child.getTagName()))) {
                XmlText text = ((XmlElement) child).textNode(0);
                if (text != null) {
                    String texts = text.getText();
                    if (texts != null && texts.length() > 0) {
                        if ((prevNode instanceof XmlText) && (d.length() > 0)) {
                            d.append("\n");
                        }
                        d.append(texts);
                    }
                }
            } else {
                appendText(child, d);
            }
            prevNode = child;
        }
    }

    /**
     * For each registered class whose qualified name contains '.', retries its association targets
     * inside the enclosing scope through resolveRelation; classes without a '.' are left alone.
     */
    private void resolveMemberTypes() {
        for (Iterator i = classList.iterator(); i.hasNext();) {
            ClassElement cls = (ClassElement) i.next();

            String name = cls.getQualifiedName();
            int index = name.lastIndexOf(".");
            if (index > 0) {
                String pname = name.substring(0, index);

                AssociationElement[] assocs = cls.getAssociations();
                if (assocs != null) {
                    for (AssociationElement assoc : assocs) {
                        resolveRelation(assoc, pname);
                    }
                }
            }
        }
    }

    /**
     * A target found as written is kept. Otherwise pname + "::" + target is tried: target "Node"
     * in class "ns.List" tries "ns::Node". Only a match there rewrites the target to its qualified
     * name.
     */
    private void resolveRelation(AssociationElement elm, String pname) {
        String typeName = elm.getTarget();
        if (typeName != null) {
            ClassElement target = findClassByName(typeName);
            if (target == null) {
                target = findClassByName(pname + "::" + typeName);
                if (target != null) {
                    elm.setTarget(target.getQualifiedName());
                }
            }
        }
    }

    /**
     * For owner "ns::A" and name "B", "B" is tried first and then "ns::B". When neither exists,
     * the owner and role wait under "B" in pendingMembers; otherwise the dependency is added at
     * once.
     */
    private void deferBaseRelation(ClassElement owner, String baseClassName, String role) {
        // The name is kept in the "::" form. One not found as written is tried again inside the
        // owner's enclosing scope, as resolveRelation does.
        baseClassName = toScopedName(baseClassName);
        ClassElement target = findClassByName(baseClassName);
        String scope = qualifiedName(owner);
        if (target == null && scope.lastIndexOf("::") > 0) {
            target = findClassByName(scope.substring(0, scope.lastIndexOf("::")) + "::" + baseClassName);
        }
        if (target == null) {
            PendingMembers pm = (PendingMembers) pendingMembers.get(baseClassName);
            if (pm == null) {
                pm = new PendingMembers();
                pendingMembers.put(baseClassName, pm);
            }
            pm.addEntry(owner, role);
        } else {
            addRelation(owner, target, role);
        }
    }

    // cls -> target
    private void addRelation(ClassElement cls, ClassElement target, String role) {
        if (cls != target) {
            DependencyElement dep = ModelFactory.getInstance().createDependency(cls, target.getName());
            if (role != null && role.length() > 0 && dep != null) {
                dep.addStereotype(role);
            }
        }
    }

    /**
     * Builds one parameter from its type, declname, defval and array text; the array part is
     * joined to the type before the declaration is split. A variadic "..." gets that name and no
     * type. For a related-name dependency, the owning class is two parents up: method, then class.
     */
    private void processParameter(XmlElement param, ModelParameter parameter, Collection classesWithName) {
        String typeText = DoxyUtil.typeText(param);
        typeText = DoxyUtil.cleanType(typeText);
        String name = DoxyUtil.childText(param, "declname");
        String value = DoxyUtil.childText(param, "defval");
        String array = DoxyUtil.childText(param, "array");
        if (array != null) {
            typeText = typeText + array;
        }
        DeclarationParts parts = new DeclarationParts(this, typeText, name, DoxyUtil.childText(param, "definition"));
        // Workaround for ... in parameters, for which doxygen omits the name
        if ("...".equals(parts.type)) {
            parameter.setName("...");
        } else {
            parameter.setName(parts.name);
            parameter.setType(normalizeTypeName(parts.type, classesWithName));
        }
        parameter.setSuffix(parts.suffix);
        parameter.setDefault(value);

        int modifiers = 0;
        modifiers = applyConst(modifiers, param);
        parameter.setModifiers(modifiers);

        String relatedName = parameter.getRelatedName();
        if (relatedName != null) {
            deferBaseRelation((ClassElement) parameter.getParent().getParent(), relatedName, null);
        }
    }

    /**
     * Fills an attribute for a variable or property member. A function pointer keeps its whole
     * definition text as its name and gets no type. Other members first get name plus argsstring,
     * then name, type and suffix from DeclarationParts. Members that DoxyUtil reports as
     * association members also get an association to the element type.
     */
    private void processVariable(XmlElement memberDef, AttributeElement field, Collection classesWithName, boolean propertyVariable) {
        boolean isFuncPointer = false;
        String typeText = DoxyUtil.typeText(memberDef);
        String argsString = DoxyUtil.childText(memberDef, "argsstring");

        String attrText = (argsString == null ? typeText : typeText + argsString).trim();

        // Check for function pointer and record its name.
        final String fp = "(*)";
        int fpIndex = attrText.indexOf(fp);
        if (fpIndex > -1) {
            // For example, "int (*)(int, char)" leaves "(int, char)" after "(*)", which starts and
            // ends with a parenthesis, so the member is treated as a function pointer.
            String f = attrText.substring(fpIndex + fp.length()).trim();
            if (f.startsWith("(") && f.endsWith(")")) {
                field.setName(DoxyUtil.childText(memberDef, "definition"));
                isFuncPointer = true;
            }
        }

        if (!isFuncPointer) {
            String name = DoxyUtil.childText(memberDef, "name");
            String arg = DoxyUtil.childText(memberDef, "argsstring");
            // An array member such as buf with argsstring "[16]" starts out named "buf[16]" before
            // DeclarationParts splits it.
            field.setName(arg == null ? name : name + arg);
        }

        int modifiers = 0;
        modifiers = applyVisibility(modifiers, memberDef);
        modifiers = applyStatic(modifiers, memberDef);
        modifiers = applyVolatile(modifiers, memberDef);
        modifiers = applyConst(modifiers, memberDef);

        // A property with writable="no" gets 0x10, the same bit applyConst sets, so read-only
        // properties carry the const flag.
        if (propertyVariable) {
            if ("no".equals(memberDef.attributeOrNull2("writable", null))) {
                modifiers = modifiers | 0x10;
            }
        }
        field.setModifiers(modifiers);

        if (propertyVariable) {
            if ("yes".equals(memberDef.attributeOrNull2("gettable", null))) {
                field.setGettable(true);
            }
            if ("yes".equals(memberDef.attributeOrNull2("settable", null))) {
                field.setSettable(true);
            }
        }

        // Apply documentation on the field.
        String docText = getDocText(memberDef);
        field.setComment(docText);

        if (!isFuncPointer) {
            typeText = DoxyUtil.typeText(memberDef);
            typeText = DoxyUtil.cleanType(typeText);
            typeText = DoxyUtil.simplifyType(typeText);
            DeclarationParts parts = new DeclarationParts(this, typeText, field.getName(), DoxyUtil.childText(memberDef, "definition"));

            field.setName(parts.name);
            field.setType(normalizeTypeName(parts.type, classesWithName));
            field.setSuffix(parts.suffix);

            if (DoxyUtil.isAssociationMember(memberDef)) {
                // The association belongs to the attribute's class and points at the element type,
                // so "vector<Item*>" targets Item. Pointers and arrays also carry the multiplicity
                // from DeclarationParts.
                AssociationElement a = ModelFactory.getInstance().createAssociation((ClassElement) field.getParent());
                a.setTarget(extractBaseType(field.getType()));
                a.setRole(field.getName());
                a.setSuffix(field.getSuffix());
                if (parts.isPointer || parts.isArray) {
                    a.setCardinality(parts.multiplicity);
                }

                // A non-pointer member is a composition
                if ((parts.type + parts.suffix).indexOf("*") <= -1) {
                    a.setKind("Composited");
                }
            }
        }

        field.setInitializer(DoxyUtil.childText(memberDef, "initializer"));
        // A missing mutable attribute counts as "no".
        field.setMutable(memberDef.attributeOrNull2("mutable", "no").equals("yes"));
    }

    /**
     * Records a dependency with role "friend" from owner to the named class or function, deferred
     * when no class of that name exists yet.
     */
    private void processFriend(XmlElement memberDef, ClassElement owner, Collection classesWithName) {
        String name = DoxyUtil.childText(memberDef, "name");
        if (name != null) {
            // Friend can be class, struct, or function
            deferBaseRelation(owner, name, "friend");
        }
    }

    /**
     * Text returned by getErrorMessage. reverseInDirectory resets it at the start of each run and
     * overwrites it at the failing stage; a run that fails in reverseFiles before that point keeps
     * the previous text.
     */
    private String errorMessage = "unknown";

    // Extract the element type from a type name, stripping template brackets and pointers.
    private String extractBaseType(String type) {
        if (type != null) {
            String base = type;
            final int ltIndex = type.indexOf("<");
            if (ltIndex > 0) {
                base = type.substring(ltIndex + 1);
            }

            final int gtIndex = base.indexOf(">");
            if (gtIndex > 0) {
                base = base.substring(0, gtIndex);
            }

            final int starIndex = base.indexOf("*");
            if (starIndex > 0) {
                base = base.substring(0, starIndex);
            }
            return base.trim();
        }
        return null;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    // Perform a case-sensitive match on specified class name.
    private ClassElement findClassByName(String name) {
        if (name != null) {
            // Dotted and '$'-nested names are compared in their "::" form.
            name = toScopedName(name);
            for (Iterator i = classList.iterator(); i.hasNext();) {
                ClassElement candidate = (ClassElement) i.next();
                if (name.equals(qualifiedName(candidate))) {
                    return candidate;
                }
            }
        }
        return null;
    }

    // Perform a case-sensitive match on specified class name.
    private ClassElement findClassOrTypedefByName(String name) {
        if (name != null) {
            // Find from classes first
            for (Iterator i = classList.iterator(); i.hasNext();) {
                ClassElement candidate = (ClassElement) i.next();
                if (name.equals(qualifiedName(candidate))) {
                    return candidate;
                }
            }

            // Then enumerations and typedefs
            for (Iterator i = memberList.iterator(); i.hasNext();) {
                ClassElement candidate = (ClassElement) i.next();
                if (name.equals(qualifiedName(candidate))) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /** "ns.Outer$Inner" gives "ns::Outer::Inner". */
    private static String toScopedName(String name) {
        return name.replace(".", "::").replace("$", "::");
    }

    /**
     * Joins names from the outermost named ancestor down with "::", skipping ancestors whose name
     * is null or empty; class C in package b in package a gives "a::b::C".
     */
    private String qualifiedName(ClassElement candidate) {
        return qualifyName(candidate, candidate.getName());
    }

    private String qualifyName(ModelElement3 mc, String cursor) {
        if (mc.getParent() != null) {
            ModelElement3 parent = mc.getParent();
            if (parent.getName() != null && parent.getName().length() > 0) {
                cursor = parent.getName() + "::" + cursor;
            }
            return qualifyName(parent, cursor);
        }
        return cursor;
    }

    /**
     * For a directory, returns every file below it as a double-quoted absolute path, each followed
     * by a backslash and a newline so the value continues over several Doxyfile lines. Any other
     * path is returned unchanged.
     */
    private String buildFileArgs(String path) {
        StringBuffer buf = new StringBuffer();
        File dir = new File(path);
        if (dir.isDirectory()) {
            appendFileArgs(dir, buf);
        } else {
            buf.append(path);
        }

        return buf.toString();
    }

    private void appendFileArgs(File dir, StringBuffer b) {
        if (dir != null && dir.isDirectory()) {
            File[] fs = dir.listFiles();
            // Entries are taken from the end of listFiles() backwards, with subdirectories
            // expanded in place.
            for (int i = fs.length - 1; i >= 0; i--) {
                File f = fs[i];
                if (f.isDirectory()) {
                    appendFileArgs(f, b);
                } else {
                    if (isFile(f)) {
                        b.append("\"");
                        b.append(f.getAbsolutePath());
                        b.append("\"");
                        b.append(" \\\n ");
                    }
                }

            }
        }
    }

    private boolean isFile(File f) {
        return !f.isDirectory();
    }

    /**
     * Exact spellings compared by isPrimitiveType; a typedef whose name is one of these is not
     * modelled.
     */
    private static final String[] primitiveTypes = { "char", "signed char", "short", "int", "long", "_int64", "unsigned char", "unsigned short", "unsigned int", "unsigned long",
            "unsigned __int64", "float", "double", "void", "byte" };

    private boolean isPrimitiveType(String type) {
        for (String name : primitiveTypes) {
            if (name.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private String getDocText(XmlElement compoundDef) {
        final int BUFFER_SIZE = 128;
        StringBuffer d = new StringBuffer(BUFFER_SIZE);
        for (Iterator i = namedChildIterator(compoundDef, "briefdescription"); i.hasNext();) {
            XmlElement briefParts = (XmlElement) i.next();
            for (Iterator j = namedChildIterator(briefParts, "para"); j.hasNext();) {
                XmlElement briefPara = (XmlElement) j.next();
                appendText(briefPara, d);
            }
        }

        for (Iterator i = namedChildIterator(compoundDef, "detaileddescription"); i.hasNext();) {
            XmlElement detailedParts = (XmlElement) i.next();
            for (Iterator j = namedChildIterator(detailedParts, "para"); j.hasNext();) {
                XmlElement detailedPara = (XmlElement) j.next();
                appendText(detailedPara, d);
            }
        }
        return d.toString();
    }

    /**
     * Replaces "::" with '.' and drops everything from the first '<' after index 0, so
     * "ns::Vec<int>" gives "ns.Vec". The loop stops when "::" is missing or sits at index 0, so a
     * name starting with "::" is left unconverted. Null gives an empty string.
     */
    private String toDottedName(String s) {
        if (s != null) {
            StringBuffer b = new StringBuffer(s);
            int i = b.indexOf("::");
            while (i > 0) {
                b.replace(i, i + "::".length(), ".");
                i = b.indexOf("::", i);
            }

            String ss = b.toString();
            int j = ss.indexOf("<");
            if (j > 0) {
                ss = ss.substring(0, j);
            }
            return ss;
        } else {
            return "";
        }
    }

    // Produce a qualified, nested name using '$' between nested classes.
    private String resolveNestedName(String name, Collection classesWithName) {
        if (name != null) {
            int index = name.lastIndexOf(".");

            if (index > -1) {
                String parent = name.substring(0, index);
                if (classesWithName.contains(parent)) {
                    parent = resolveNestedName(parent, classesWithName) + "$" + name.substring(index + 1);
                } else {
                    parent = name;
                }
                return parent;
            } else {
                return name;
            }
        } else {
            return "";
        }
    }

    /**
     * Cuts the array part from the first '[' after index 0, turns "::" into dots and applies
     * resolveNestedName. So "ns::Outer::Node[4]" becomes "ns.Outer$Node" when ns.Outer is a
     * collected class. Null gives an empty string.
     */
    private String normalizeTypeName(String s, Collection classesWithName) {
        if (s != null) {
            // Transform array type names.
            int ai = s.indexOf("[");
            if (ai > 0) {
                s = s.substring(0, ai);
            }

            // Convert C++ scope separators to dots.
            StringBuffer e = new StringBuffer(s);
            int i = e.indexOf("::");
            while (i > 0) {
                e.replace(i, i + "::".length(), ".");
                i = e.indexOf("::", i);
            }
            s = e.toString();
            return resolveNestedName(s, classesWithName);
        } else {
            return "";
        }
    }

    /**
     * A missing or unrecognised prot attribute adds no bit and is only logged.
     */
    private static int applyVisibility(int modifiers, XmlElement memberDef) {
        String prot = memberDef.attributeOrNull2("prot", null);
        if ("public".equals(prot)) {
            modifiers = modifiers | 1;
        } else if ("private".equals(prot)) {
            modifiers = modifiers | 2;
        } else if ("protected".equals(prot)) {
            modifiers = modifiers | 4;
        } else {
            ErrorLog.log("[IR C++] unknown visibility: " + prot);
        }
        return modifiers;
    }

    private static int applyStatic(int modifiers, XmlElement memberDef) {
        if ("yes".equals(memberDef.attributeOrNull2("static", null))) {
            modifiers = modifiers | 8;
        }
        return modifiers;
    }

    private static int applyPureVirtual(int modifiers, XmlElement memberDef) {
        if ("pure-virtual".equals(memberDef.attributeOrNull2("virt", null))) {
            if (memberDef.childCount("reimplements") == 0) {
                modifiers = modifiers | 0x400;
            }
        }
        return modifiers;
    }

    /**
     * Pure virtual members count as virtual too: virtuality is 1 for both kinds and 0 otherwise.
     */
    private static int applyVirtual(int virtuality, XmlElement memberDef) {
        String virt = memberDef.attributeOrNull2("virt", null);
        if ("pure-virtual".equals(virt) || "virtual".equals(virt)) {
            virtuality = virtuality | 1;
        }
        return virtuality;
    }

    /**
     * Sets 0x10 when the type has a "const" and either no '*' or its last "const" comes after the
     * first '*'. So "const int" and "char * const" are const, while "const char *" is not, because
     * only the pointee is const there.
     */
    private static int applyConst(int modifiers, XmlElement memberDef) {
        String type = DoxyUtil.childText(memberDef, "type");
        if (type != null) {
            int ci = type.lastIndexOf("const");
            if (ci > -1) {
                int pi = type.indexOf("*");
                if (pi == -1 || (pi != -1 && ci > pi)) {
                    modifiers = modifiers | 0x10;
                }
            }
        }
        return modifiers;
    }

    private static int applyVolatile(int modifiers, XmlElement memberDef) {
        if ("yes".equals(memberDef.attributeOrNull2("volatile", null))) {
            modifiers = modifiers | 0x40;
        }
        return modifiers;
    }

    /**
     * Path of the temporary input directory
     */
    private String tempRootPath;

    /**
     * Strips tempRootPath from a path under it and puts the mapped source root in front. With
     * tempRootPath "/tmp/w/inf" and "/src/a.h" mapped to "/work/proj", "/tmp/w/inf/src/a.h" gives
     * "/work/proj/src/a.h". Without a mapping, the path stays relative to the input folder; a path
     * outside it gives an empty string.
     */
    private String toRelativePath(String rePath) {
        String value = "";
        if (rePath.indexOf(tempRootPath) == 0) {
            value = rePath.substring(tempRootPath.length()).replace(File.separatorChar, '/');
            String source = (String) fileMapping.get(value);
            if (source != null) {
                if (value.startsWith("/")) {
                    value = source + value;
                } else {
                    value = source + "/" + value;
                }
            }
        }
        return value;
    }

    /**
     * Compares name with the stored path of each file already attached to cls.
     */
    private boolean hasAttributeNamed(ClassElement cls, String name) {
        for (int i = 0, n = cls.fileCount(); i < n; i++) {
            SourceFileElement f = cls.getFile(i);
            if (name.equals(f.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static final String HEADER_KIND = "Header";

    private static final String SOURCE_KIND = "Source";

    private static final String UNKNOWN_KIND = "Unknow";

    private static final String[] headerExtensions = { ".h", ".hh", ".hpp" };

    private static final String[] sourceExtensions = { ".cpp", ".cc", ".m" };

    /**
     * Compares the extension, dot included, case-insensitively: ".HPP" is a header and ".cc" a
     * source, while anything else, such as ".mm" or "", gives UNKNOWN_KIND.
     */
    private String classifyFileKind(String ext) {
        if (ext != null) {
            String lowercase = ext.toLowerCase();
            for (int i = headerExtensions.length - 1; i >= 0; --i) {
                if (headerExtensions[i].equals(lowercase)) {
                    return HEADER_KIND;
                }
            }
            for (int i = sourceExtensions.length - 1; i >= 0; --i) {
                if (sourceExtensions[i].equals(lowercase)) {
                    return SOURCE_KIND;
                }
            }
        }
        return UNKNOWN_KIND;
    }

    /**
     * Appends the stereotype to a copy of the existing array unless it is already there, so
     * repeated calls have no further effect; null does nothing.
     */
    private static void addStereotype(ClassElement cls, String stereotype) {
        if (stereotype != null) {
            String[] stereotypes = cls.getStereotypes();
            if (!containsString(stereotypes, stereotype)) {
                String[] br;
                if (stereotypes == null) {
                    br = new String[] { stereotype };
                } else {
                    br = new String[stereotypes.length + 1];
                    System.arraycopy(stereotypes, 0, br, 0, stereotypes.length);
                    br[br.length - 1] = stereotype;
                }
                cls.setStereotypes(br);
            }
        }
    }

    private static boolean containsString(String[] target, String s) {
        int count = (target == null) ? 0 : target.length;
        for (int i = 0; i < count; ++i) {
            if (target[i].equals(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEnabledInMenu() {
        // Only enable importer when the following key property is set
        return PreferenceStore.getInstance().getBoolean("Menu/Tools/Code Engineering/Instant Reverse/C++ Source");
    }

    /**
     * Chooses the dialog from getLanguageName(). With the name this class returns, the result is
     * the C++ dialog; an override returning "Objective-C" selects the other one.
     */
    @Override
    public String getDialogName() {
        String language = getLanguageName();
        if ("Objective-C".equals(language)) {
            return "instantReverseDialogObjectiveC";
        }
        return "instantReverseDialogCppSource";
    }

    private static Iterator nodeIterator(XmlNode node) {
        return new NodeIterator(node);
    }

    /**
     * childIterator passes null as the tag name where namedChildIterator passes a real one.
     */
    private static Iterator childIterator(XmlElement elm) {
        return new ChildElementIterator(elm, null);
    }

    private static Iterator namedChildIterator(XmlElement elm, String name) {
        return new ChildElementIterator(elm, name);
    }

    /**
     * Returns the text from the last '.', dot included, or an empty string. The dot may lie in a
     * folder name when the file name itself has none.
     */
    private static String getExtension(String file) {
        final int index = file.lastIndexOf(".");
        if (index > -1) {
            return file.substring(index);
        }
        return "";
    }
}
