/*
 * Turns compiled classes into a model: importFile extracts a .zip or .jar into a temporary folder,
 * or takes a .class file or directory as it is, and scanFile walks it recursively. Each parsed
 * class goes through reverseClass, which places it in the package or nested-class tree, and then
 * reverseClassBody, reverseField and reverseMethod, which add modifiers, supertypes, attributes,
 * associations and operations. Each step catches its own exceptions and records them in
 * messageBuffer, so one bad class does not stop the others. After the scan, linkMethodTypes adds
 * dependencies between the classes gathered in loadedClasses. The fields hold per-import state and
 * are reset at the start of every importFile call.
 */
package app.menu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.bcel.classfile.Attribute;
import org.apache.bcel.classfile.ClassParser;
import org.apache.bcel.classfile.ConstantClass;
import org.apache.bcel.classfile.ConstantPool;
import org.apache.bcel.classfile.InnerClass;
import org.apache.bcel.classfile.InnerClasses;
import org.apache.bcel.classfile.Field;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Method;
import org.apache.bcel.generic.ClassGen;
import org.apache.bcel.generic.FieldGen;
import org.apache.bcel.generic.MethodGen;
import org.apache.bcel.generic.Type;

/**
 * Imports compiled classes from a .class file, a .jar or .zip archive, or a directory tree into a
 * IrModel. Any message gathered during an import makes the import fail with that text.
 */
public class JavaClassImporter extends FileImporter {

    /**
     * Text of the last failed import, returned by getErrorText; importFile clears it at the start,
     * so it is null after a successful import.
     */
    private String errorMessage;
    /**
     * Newline-separated messages for the current import; null means nothing has been recorded yet,
     * and importFile tests exactly that null to decide between returning a model and returning
     * null.
     */
    private StringBuffer messageBuffer;

    /**
     * ClassElements created or reused during the current import, unique by qualified name;
     * linkMethodTypes and findRegisteredClass search only this list.
     */
    private Vector loadedClasses;


    public JavaClassImporter() {
        super.setFileFilter(new String[] {".class", ".jar", ".zip", ".CLASS", ".JAR", ".ZIP"}, "Class Files (*.class; *.jar; *.zip)");
    }

    @Override
    public String getFormatName() {
        return "Java Classes";
    }

    @Override
    public boolean isFileBased() {
        return true;
    }

    @Override
    public boolean isDirectoryAllowed() {
        return true;
    }

    @Override
    public String getDefaultFileName() {
        return "";
    }

    /**
     * The first message starts the buffer with no separator, and later ones follow a "\n": adding
     * "A" and then "B" gives "A\nB".
     */
    private void appendMessage(String msg) {
        if (messageBuffer == null) {
            messageBuffer = new StringBuffer(512);
            messageBuffer.append(msg);
        }
        else {
            messageBuffer.append("\n");
            messageBuffer.append(msg);
        }
    }

    /**
     * Builds one message from the exception text, indented by a tab, followed by every stack frame
     * indented by two tabs, and records it through appendMessage, so any exception passed here
     * makes importFile return null.
     */
    private void appendError(String prefix, Exception ex) {
        StringBuffer buf = new StringBuffer(256);
        buf.append("\n\t");
        buf.append(ex.getMessage());
        StackTraceElement[] trace = ex.getStackTrace();
        if (trace != null) {
            for (int i = 0; i < trace.length; i++) {
                buf.append("\n\t\t");
                buf.append(trace[i].toString());
            }
        }
        appendMessage(buf.toString());
    }

    @Override
    public String getErrorText() {
        return errorMessage;
    }

    @Override
    public IrModel importFile(File file) {
        // Every piece of per-import state is reset here, so classes or messages from an earlier
        // call cannot leak into this result.
        loadedClasses = new Vector();

        ModelBuilder builder = new ModelBuilder();
        errorMessage = null;
        messageBuffer = null;

        if (file.exists()) {
            try {
                File tmpDir = null;

                boolean zipped = false;
                String path = file.getAbsolutePath();
                // The extension runs from the last dot of the absolute path: "/x/lib.jar" gives
                // ".jar" and is extracted, while a directory name with no dot goes to the else
                // branch and is scanned recursively.
                int p = path.lastIndexOf('.');
                if (p != -1) {
                    String ext = path.substring(p);
                    zipped = ext.equals(".zip") || ext.equals(".jar");
                }

                if (zipped) {
                    try {
                        // If extraction throws, tmpDir stays null, but the scan and cleanup below
                        // still run in their own try blocks.
                        tmpDir = extractZip(file);
                    }
                    catch (Exception ex) {
                        ErrorLog.logException(ex);
                        appendError("Unable to extract the file: ", ex);
                    }

                    try {
                        if(!scanFile(builder, tmpDir, false))
                            appendMessage("No class found: " + file.getAbsolutePath());
                    }
                    catch (Exception ex) {
                        ErrorLog.logException(ex);
                        appendError("Failed.", ex);
                    }

                    try {
                        // Runs whether or not the scan succeeded, because each step has its own
                        // try block.
                        deleteRecursively(tmpDir);
                    }
                    catch (Exception ex) {
                        ErrorLog.logException(ex);
                        appendError("Unable to clear temp dirs of the zip file.", ex);
                    }
                }
                else {
                    try
                    {
                        if(!scanFile(builder, file, false))
                            appendMessage("No class found: " + file.getAbsolutePath());
                    }
                    catch (Exception ex)
                    {
                        ErrorLog.logException(ex);
                        appendError("Unable in reverse classes.", ex);
                    }
                }
            }
            catch (Exception ex) {
                // This outer catch only logs and records no message, so on its own it does not
                // make the import fail.
                ErrorLog.logException(ex);
            }
        }
        else {
            // A missing path is recorded as a message and produces a null result.
            appendMessage("File not found: " + file.getAbsolutePath());
        }

        // Runs before the success check, so dependencies among loaded classes are created even
        // when the import then returns null.
        linkMethodTypes();

        // Any recorded message moves into errorMessage, and the caller gets null instead of a
        // model.
        if (messageBuffer != null) {
            errorMessage = messageBuffer.toString();
            messageBuffer = null;
            return null;
        }

        IrModel model = builder.toIRModel();
        model.linkMethodTypes();
        return model;
    }

    /**
     * Returns true once any path ending in ".class" is reached, even one that then fails to parse.
     * The recursive call is written before "|| bFound" so that short-circuiting never skips a
     * sibling.
     */
    private boolean scanFile(ModelBuilder builder, File file, boolean bFound)
    {
        if(file.isDirectory())
        {
            File[] subfiles = file.listFiles();
            for(File subfile : subfiles)
                bFound = scanFile(builder, subfile, bFound) || bFound;
        }
        else
        {
            String path = file.getAbsolutePath();
            // The match is case-sensitive, so only names ending in lowercase ".class" are parsed.
            if (isClassFile(path))
            {
                bFound = true;

                // Parse failures are logged inside parseClass, and the class is skipped.
                JavaClass javaClass = parseClass(path);
                if (javaClass == null)
                    return bFound;
                String pkgName = javaClass.getPackageName();

                ModelFactory factory = ModelFactory.getInstance();
                // An existing package element is reused, so every class of one package shares a
                // single element; a new one is created only when the package is absent.
                ModelPackage modelPkg = builder.findPackage(pkgName);
                if (modelPkg == null)
                    modelPkg = builder.findOrCreatePackage(pkgName);
                try
                {
                    // A failure in one class is recorded here, and the scan then goes on to the
                    // remaining files.
                    reverseClass(modelPkg, javaClass);
                }
                catch (Exception ex)
                {
                    ErrorLog.logException(ex);
                    appendError("Unable in reverse package : " + modelPkg, ex);
                }
            }
        }

        return bFound;
    }

    /**
     * Maps a binary class name onto the element tree. For "a.b.Outer$Inner$Deep" the package part
     * is dropped, "Outer" is found or created in the package, the loop descends through "Inner",
     * and "Deep" becomes the final nested element. A segment that starts with a digit, as in
     * "Outer$1", marks an anonymous or local class, and the method returns without adding
     * anything.
     */
    private void reverseClass(ModelPackage modelPkg, JavaClass javaClass) {
        ModelFactory factory = ModelFactory.getInstance();

        String className = javaClass.getClassName();
        int p = className.lastIndexOf('.');
        if (p != -1) {
            className = className.substring(p+1);
        }

        ClassElement classElem = null;
        p = className.indexOf('$');
        if (p != -1) {
            String parent = className.substring(0, p);
            className = className.substring(p+1);
            // A nested class can be parsed before its outer class, so a named placeholder is
            // created and registered; when the outer class file is reached later, findClass
            // returns that placeholder and its body gets filled in.
            classElem = modelPkg.findClass(parent);
            if (classElem == null) {
                classElem = factory.createClass(modelPkg);
                classElem.setName(parent);
                registerClass(classElem);
            }

            ClassElement prevElem;
            p = className.indexOf('$');
            while (p != -1) {
                String suffix = className.substring(0, p);
                if (Character.isDigit(suffix.charAt(0))) {
                    // anonymova trieda, ignoruj
                    return;
                }
                className = className.substring(p+1);

                prevElem = classElem;
                // Intermediate levels are reused when already present, so siblings such as
                // Outer$A$X and Outer$A$Y share one element for A.
                classElem = classElem.findNestedClass(suffix);
                if (classElem == null) {
                    classElem = factory.createNestedClass(prevElem);
                    classElem.setName(suffix);
                    registerClass(classElem);
                }
                p = className.indexOf('$');
            }

            if (Character.isDigit(className.charAt(0))) {
                // anonymova trieda, ignoruj
                return;
            }

            // An element created earlier as a placeholder is reused here, which keeps one element
            // per nested class.
            ClassElement nestedElem = classElem.findNestedClass(className);
            if (nestedElem == null)
                nestedElem = factory.createNestedClass(classElem);
            classElem = nestedElem;
        }
        else {
            classElem = modelPkg.findClass(className);
            if (classElem == null)
                classElem = factory.createClass(modelPkg);
        }

        // The name is set for new and reused elements alike; registerClass ignores a qualified
        // name it already holds.
        classElem.setName(className);
        registerClass(classElem);

        // ClassGen supplies the access flags, fields, methods and constant pool that the body
        // readers below need.
        ClassGen cg = new ClassGen(javaClass);

        try
        {
            reverseClassBody(classElem, cg);
        }
        catch (Exception ex)
        {
            ErrorLog.logException(ex);
            appendError("Unable in reverse class : " + classElem, ex);
        }
    }

    // modifier bits below are the JVM access flag values
    private void reverseClassBody(ClassElement classElem, ClassGen cg) {
        ModelFactory factory = ModelFactory.getInstance();

        int modifiers = 0;
        // The else-if chain keeps the visibility bits exclusive; for example, a public abstract
        // interface gives 0x1 | 0x400 | 0x200 = 0x601.
        if (cg.isPublic())
            modifiers |= 1;
        else if (cg.isProtected())
            modifiers |= 4;
        else if (cg.isPrivate())
            modifiers |= 2;
        if (cg.isAbstract())
            modifiers |= 0x400;
        if (cg.isFinal())
            modifiers |= 0x10;
        if (cg.isStrictfp())
            modifiers |= 0x800;
        if (cg.isInterface())
            modifiers |= 0x200;

        classElem.setModifiers(modifiers);

        String superClassName = cg.getSuperclassName();
        // A superclass of java.lang.Object is not recorded, so only explicit supertypes appear.
        if (superClassName != null && !superClassName.equals(Object.class.getName())) {
            classElem.addSuperClassByName(superClassName);
        }

        String[] superIfNames = cg.getInterfaceNames();
        if (superIfNames != null) {
            for (int i = 0; i < superIfNames.length; i++)
                classElem.addSuperInterface(superIfNames[i]);
        }

        String outerClass = null;
        // True for a non-static class whose parent is a class element.
        boolean hasOuterClass = classElem.getParent() != null && classElem.getParent() instanceof ClassElement
                && !isStaticNested(cg);
        if (hasOuterClass) {
            // The outer element's qualified name is compared below with field type strings to spot
            // the compiler-generated this$ field.
            outerClass = ((ClassElement)classElem.getParent()).getQualifiedName();
        }

        Field[] fields = cg.getFields();
        int len = fields == null ? 0 : fields.length;
        for (int i = 0; i < len; i++) {
            Field fld = fields[i];
            // FieldGen needs the class constant pool to resolve the field's name, type and
            // constant value.
            FieldGen fg = new FieldGen(fld, cg.getConstantPool());

            // skip the synthetic reference to the enclosing instance
            if (hasOuterClass && outerClass.equals(fg.getType().toString())
                 && fg.getName().startsWith("this$")) {
                continue;
            }

            // The attribute is attached to classElem before reverseField runs, because
            // reverseField finds the owning class through attr.getParent().
            AttributeElement attr = factory.createAttribute(classElem);
            attr.setName(fld.getName());

            try
            {
                reverseField(attr, fg);
            }
            catch (Exception ex)
            {
                ErrorLog.logException(ex);
                appendError("Unable in reverse attribute : " + attr, ex);
            }
        }

        Method[] methods = cg.getMethods();
        len = methods == null ? 0 : methods.length;
        for (int i = 0; i < len; i++) {
            Method mth = methods[i];

            if (mth.getName().equals("<clinit>")) {
                // static init.
                continue;
            }

            // MethodGen needs the class name and constant pool to decode the argument and return
            // types.
            MethodGen mg = new MethodGen(mth, cg.getClassName(), cg.getConstantPool());

            boolean isConstructor = mth.getName().equals("<init>");
            if (!isConstructor) {
                MethodModel oper = factory.createOperation(classElem);
                oper.setName(mth.getName());

                try
                {
                    reverseMethod(oper, mg, isConstructor, hasOuterClass);
                }
                catch (Exception ex)
                {
                    ErrorLog.logException(ex);
                    appendError("Unable in reverse operation : " + oper, ex);
                }
            }
            else {
                // only non-trivial constructors are added
                Type[] argTypes = mg.getArgumentTypes();
                int argCount = 0;
                // minLen is the stack and locals size of an empty constructor: 1 for the receiver,
                // or 2 for an inner class that also receives its outer instance, which is then not
                // counted as an argument. A plain top-level Foo() that only calls super() has 0
                // arguments, maxStack 1 and maxLocals 1, so it is skipped.
                int minLen = 1;
                argCount = argTypes == null ? 0 : argTypes.length;
                if (hasOuterClass) {
                    argCount--;
                    minLen++;
                }
                if ((argCount > 0) ||
                    (mth.getCode().getMaxStack() > minLen) || (mth.getCode().getMaxLocals() > minLen))
                {
                    MethodModel oper = factory.createOperation(classElem);
                    // Constructors are stored as operations named after the class, with no return
                    // type.
                    oper.setName(classElem.getName());

                    try {
                        reverseMethod(oper, mg, isConstructor, hasOuterClass);
                    }
                    catch (Exception ex)
                    {
                        ErrorLog.logException(ex);
                        appendError("Unable in reverse operation : " + oper, ex);
                    }
                }
            }
        }
    }

    /**
     * Bits combine as in reverseClassBody; private static final gives 2 | 8 | 0x10 = 0x1A.
     */
    private void reverseField(AttributeElement attr, FieldGen fg) {
        ModelFactory factory = ModelFactory.getInstance();

        int modifiers = 0;
        if (fg.isPublic())
            modifiers |= 1;
        else if (fg.isProtected())
            modifiers |= 4;
        else if (fg.isPrivate())
            modifiers |= 2;
        if (fg.isStatic())
            modifiers |= 8;
        if (fg.isFinal())
            modifiers |= 0x10;
        if (fg.isTransient())
            modifiers |= 0x80;
        if (fg.isVolatile())
            modifiers |= 0x40;

        attr.setModifiers(modifiers);

        // An array type is split into a base name and a bracket suffix: "int[][]" becomes type
        // "int" with modifier "[][]".
        StringBuffer tmp = new StringBuffer(fg.getType().toString());
        String typeModifier = stripArrayBrackets(tmp);
        String typeName = tmp.toString();
        attr.setType(typeName);
        attr.setTypeModifier(typeModifier);

        // The field's constant initial value, if it has one, is set on the attribute after it is
        // reformatted for String and char types.
        String initValue = fg.getInitValue();
        if (initValue != null) {
            if (typeName.equals(String.class.getName())) {
                // String constants get wrapped in double quotes unless they already start with
                // one: hello becomes "hello", and an empty value becomes "".
                if ((initValue.length() == 0) || (initValue.charAt(0) != '\"')) {
                    initValue = "\"" + initValue + "\"";
                }
            }
            else if (typeName.equals("char")) {
                try {
                    // A char constant arrives as its numeric code: "65" becomes 'A', while a code
                    // that is not a letter or digit stays numeric. If parsing fails, the error is
                    // logged and the raw text is kept.
                    int value = Integer.parseInt(initValue);
                    if (Character.isLetterOrDigit((char)value)) {
                        initValue = "'" + Character.toString((char)value) + "'";
                    }
                }
                catch (Exception ignore)
                {
                    ErrorLog.logException(ignore);
                }

            }
            attr.setInitValue(initValue);
        }

        // Every field also gets an association whose source and target are the field's base type;
        // the factory may return null, in which case no association is configured.
        ClassElement classElem = (ClassElement)attr.getParent();
        AssociationElement association = factory.createAssociation(classElem);
        if (association != null) {
            association.setSourceName(typeName);
            association.setTargetName(typeName);
            association.setArrayType(typeModifier);
            association.setModifiers(attr.getModifiers());
            // Any array suffix gives multiplicity "*", and a scalar field gives "1".
            if (typeModifier != null && typeModifier.indexOf("[]") != -1) {
                association.setMultiplicity("*");
            }
            else {
                association.setMultiplicity("1");
            }
        }
    }

    private void reverseMethod(MethodModel oper, MethodGen mg, boolean isConstructor, boolean hasOuterClass) {
        ClassElement classElem = (ClassElement)oper.getParent();
        ModelFactory factory = ModelFactory.getInstance();

        // Bits combine as in reverseField; public synchronized gives 1 | 0x20 = 0x21.
        int modifiers = 0;
        if (mg.isPublic())
            modifiers |= 1;
        else if (mg.isProtected())
            modifiers |= 4;
        else if (mg.isPrivate())
            modifiers |= 2;
        if (mg.isStatic())
            modifiers |= 8;
        if (mg.isFinal())
            modifiers |= 0x10;
        if (mg.isSynchronized())
            modifiers |= 0x20;
        if (mg.isStrictfp())
            modifiers |= 0x800;
        if (mg.isNative())
            modifiers |= 0x100;

        oper.setModifiers(modifiers);

        if (!isConstructor) {
            // The return type is split into a base name and a bracket suffix, the same way as
            // field types.
            StringBuffer tmp = new StringBuffer(mg.getReturnType().toString());
            String typeModifier = stripArrayBrackets(tmp);
            oper.setReturnType(tmp.toString());
            oper.setReturnTypeModifier(typeModifier);
        }

        Type[] argTypes = mg.getArgumentTypes();
        if (argTypes != null && argTypes.length > 0) {
            int p = 0;
            int n = argTypes.length;
            // inner class constructors take the outer instance as first argument
            if (hasOuterClass && mg.getName().equals("<init>")) {
                p++;
            }
            for (int i=p; i<n; i++) {
                ModelParameter param = factory.createParameter(oper);
                // Parameter names are renumbered after the skipped outer argument: an inner-class
                // constructor taking (Outer, int) gets one parameter, arg0 of type int.
                param.setName("arg" + (i-p));
                String typeName = argTypes[i].toString();
                param.setTypeName(typeName);
            }
        }
    }

    // reads the static flag of this class from its InnerClasses attribute
    private boolean isStaticNested(ClassGen cg) {
        ConstantPool cp = cg.getConstantPool().getConstantPool();
        // The constant pool stores class names in slash form, so "a.b.Outer$Inner" is compared as
        // "a/b/Outer$Inner".
        String name = cg.getClassName().replace('.', '/');
        for (Attribute a : cg.getAttributes()) {
            if (a instanceof InnerClasses) {
                for (InnerClass ic : ((InnerClasses)a).getInnerClasses()) {
                    ConstantClass cc = (ConstantClass)cp.getConstant(ic.getInnerClassIndex());
                    // The attribute can list other classes too, so only the entry naming this
                    // class decides; its 0x8 bit is the static access flag.
                    if (name.equals(cc.getBytes(cp)))
                        return (ic.getInnerAccessFlags() & 0x8) != 0;
                }
            }
        }
        // With no matching entry, the class is treated as non-static.
        return false;
    }

    // removes every "[]" from the buffer and returns the removed brackets
    private String stripArrayBrackets(StringBuffer buff) {
        StringBuffer sb = new StringBuffer(6);
        String search = "[]";
        // For "java.lang.String[][]" the loop runs twice, leaves "java.lang.String" and returns
        // "[][]"; with no brackets it returns "".
        int p = buff.indexOf(search);
        while (p != -1) {
            sb.append(search);
            buff.delete(p, p+2);
            p = buff.indexOf(search);
        }
        return sb.toString();
    }

    /**
     * Any exception while reading or parsing is logged and turned into null, which scanFile treats
     * as a skipped class.
     */
    private JavaClass parseClass(String name) {
        try {
            ClassParser cp = new ClassParser(name);
            JavaClass clazz = cp.parse();
            return clazz;
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
            return null;
        }
    }

    private boolean isClassFile(String name) {
        int p = name.lastIndexOf('.');
        return p != -1 && name.substring(p).equals(".class");
    }

    private File extractZip(File zipFile) {
        // Picks the first name among temp, temp0, temp1 and so on that is not an existing
        // directory, resolved against the working directory.
        File tempDir = new File("temp");
        int tmp = 0;
        while (tempDir.exists() && tempDir.isDirectory()) {
            tempDir = new File("temp"+(tmp++));
        }
        tempDir.mkdir();
        String root = tempDir.getAbsolutePath() + File.separator;

        try {
            FileInputStream in = new FileInputStream(zipFile);
            try {
                ZipInputStream zin = new ZipInputStream(in);
                try {
                    ZipEntry entry = zin.getNextEntry();
                    while (entry != null) {
                        String name = entry.getName();
                        // The entry path is placed under the temporary root, and the check below
                        // compares normalized paths against that root.
                        File out = new File(root + name);
                        // entries that would land outside the temp folder are skipped
                        if (isClassFile(name)
                                && out.toPath().normalize().startsWith(tempDir.getAbsoluteFile().toPath().normalize())) {
                            // Only .class entries are written, and missing parent folders are
                            // created first.
                            if (!out.getParentFile().exists()) {
                                out.getParentFile().mkdirs();
                            }
                            OutputStream os = new FileOutputStream(out);
                            try {
                                byte[] buff = new byte[10*1024];
                                // read works on the current entry only and returns -1 at its end,
                                // which ends the copy loop.
                                int cnt = zin.read(buff);
                                while (cnt > 0) {
                                    os.write(buff, 0, cnt);
                                    cnt = zin.read(buff);
                                }
                            }
                            catch (Exception ex) {
                                ErrorLog.logException(ex);
                            }
                            // The stream is closed after the copy even when copying threw, so the
                            // file handle is released.
                            os.close();
                        }
                        entry = zin.getNextEntry();
                    }
                }
                catch (Exception ex) {
                    ErrorLog.logException(ex);
                }
                zin.close();
            }
            catch (Exception ex) {
                ErrorLog.logException(ex);
            }
            in.close();
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
        }

        // The folder is returned even when extraction stopped part way, and importFile scans
        // whatever was written.
        return tempDir;
    }

    /**
     * Children are deleted before their folder, because File.delete removes only an empty
     * directory; a failed delete returns false and is not reported.
     */
    private void deleteRecursively(File tmpDir) {
        File[] files = tmpDir.listFiles();
        if (files != null) {
            for (int i = files.length-1; i >= 0; i--) {
                deleteRecursively(files[i]);
            }
        }
        tmpDir.delete();
    }

    /**
     * Linear search by qualified name; the first element registered under a name is kept, and
     * later ones are ignored.
     */
    private void registerClass(ClassElement classElem) {
        if (classElem != null) {
            if (loadedClasses != null) {
                boolean found = false;
                for (Iterator iter = loadedClasses.iterator(); iter.hasNext();) {
                    ClassElement clazz = (ClassElement)iter.next();
                    if (classElem.getQualifiedName().equals(clazz.getQualifiedName()))
                        found = true;
                }
                if (!found)
                    loadedClasses.add(classElem);
            }
            else {
                loadedClasses = new Vector();
                loadedClasses.add(classElem);
            }
        }
    }

    /**
     * Exact string match of the given type name against each registered getQualifiedName; a null
     * type or an unknown name gives null.
     */
    private ClassElement findRegisteredClass(String type) {
        if (loadedClasses != null && type != null) {
            for (Iterator iter = loadedClasses.iterator(); iter.hasNext();) {
                ClassElement clazz = (ClassElement)iter.next();
                if (type.equals(clazz.getQualifiedName()))
                    return clazz;
            }
        }
        return null;
    }

    /**
     * For every registered class and each MethodModel among its children, a return type or
     * parameter type that names another registered class produces a dependency from that class to
     * this class's qualified name. Children of an operation are cast to ModelParameter, so only
     * parameters may be added under operations.
     */
    private void linkMethodTypes() {
        if (loadedClasses != null) {
            for (Iterator iter = loadedClasses.iterator(); iter.hasNext();) {
                ClassElement clazz = (ClassElement)iter.next();
                ModelElement3[] elems = clazz.getChildren();
                if (elems != null) {
                    for (int i = elems.length-1; i >= 0; i--) {
                        if (elems[i] instanceof MethodModel) {
                            MethodModel meth = (MethodModel)elems[i];
                            ClassElement retClazz = findRegisteredClass(meth.getReturnTypeName());
                            if (retClazz != null) {
                                ModelFactory.getInstance().createDependency(retClazz, clazz.getQualifiedName());
                            }
                            ModelElement3[] params = meth.getChildren();
                            if (params != null) {
                                for (int p = params.length-1; p >= 0; p--) {
                                    ClassElement parClazz = findRegisteredClass(((ModelParameter)params[p]).getTypeName());
                                    if (parClazz != null) {
                                        ModelFactory.getInstance().createDependency(parClazz, clazz.getQualifiedName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean supportsInstantReverse() {
        return true;
    }
    
    @Override
    public String getDialogName()
    {
        return "instantReverseDialogJava";
    }
}
