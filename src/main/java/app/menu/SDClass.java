/*
 * Collects what a reverse-engineering pass finds for one class: its fields, methods and nested
 * classes. Each list keeps the order of the add calls, so own members come before inherited ones
 * only when the caller adds them first. Nested classes are SDClass objects themselves and are
 * reached by simple name through findMemberClass.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A class reversed from Java sources for a sequence diagram: its fields, methods and nested classes,
 * its own members first and then the ones it inherits.
 */
public class SDClass {

    private final String packageName;
    private final String name;
    private final List<SDField> fields = new ArrayList<SDField>();
    private final List<SDMethod> methods = new ArrayList<SDMethod>();
    private final List<SDClass> innerClasses = new ArrayList<SDClass>();

    /** The superclass (superName, as written in the source) is not kept: its members are added as inherited ones. */
    public SDClass(String packageName, String name, String superName) {
        this.packageName = packageName;
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getQualifiedName() {
        // A null or empty package gives the simple name alone; package "a.b" and name "C" give
        // "a.b.C".
        return packageName == null || packageName.length() == 0 ? name : packageName + "." + name;
    }

    /** The source file is not kept: nothing in this program reads it. */
    public void setSourceFile(SourceFile f) {
    }

    public void addField(SDField f) {
        fields.add(f);
    }

    /**
     * Returns the live list, so changes the caller makes show up in this class.
     */
    public List<SDField> getFields() {
        return fields;
    }

    public void addMethod(SDMethod m) {
        methods.add(m);
    }

    public List<SDMethod> getMethods() {
        return methods;
    }

    public void addInnerClass(SDClass c) {
        innerClasses.add(c);
    }

    /** The nested class of that simple name, or null. */
    public SDClass findMemberClass(String simpleName) {
        // Looks only at direct nested classes, in the order they were added; the first match wins.
        for (SDClass c : innerClasses) {
            if (c.getName().equals(simpleName)) {
                return c;
            }
        }
        return null;
    }
}
