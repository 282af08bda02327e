/*
 * Holds one operation parameter as plain fields, with alias accessors (getTypeName, setSuffix,
 * setDefault) over those same fields. isRef reads the type modifier. getRelatedName decides
 * whether the type names something in the model by stripping const and checking a fixed list of
 * built-in names.
 */
package app.menu;

/**
 * A parameter of an operation: its type, type modifier (such as "[]", "*" or "&"), default value
 * and modifiers.
 */
public class ModelParameter extends ModelElement3 {

    /** Built-in type names, which name no class of the model. */
    private static final java.util.Set<String> BUILT_IN = new java.util.HashSet<String>(java.util.Arrays.asList(
            "void", "boolean", "bool", "byte", "char", "wchar_t", "short", "int", "long", "float", "double",
            "signed", "unsigned", "long long", "long double", "unsigned int", "unsigned long", "unsigned short",
            "unsigned char", "signed char", "size_t", "auto"));

    private int modifiers;
    private String type;
    private String typeModifier;
    private String defaultValue;

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return getType();
    }

    public void setTypeName(String type) {
        setType(type);
    }

    public String getTypeModifier() {
        return typeModifier;
    }

    public void setSuffix(String suffix) {
        typeModifier = suffix;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefault(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Passed by reference: its type modifier holds a '&'. */
    public boolean isRef() {
        // E.g. "&" gives true; "*" or null gives false.
        return typeModifier != null && typeModifier.indexOf('&') != -1;
    }

    /** No importer records a direction, so no parameter is marked in or out. */
    public boolean isIn() {
        return false;
    }

    public boolean isOut() {
        return false;
    }

    /** The type the parameter depends on: its type unless that is a built-in one, else null. */
    public String getRelatedName() {
        return relatedName(type);
    }

    static String relatedName(String type) {
        if (type == null) {
            return null;
        }
        // Every "const " is removed and the ends trimmed: "const int" becomes "int", which is
        // built in, so null; "const Foo" becomes "Foo".
        String t = type.replace("const ", "").trim();
        // Empty types and exact built-in names give null; any other text, such as "std::string",
        // is returned as it is.
        return t.length() == 0 || BUILT_IN.contains(t) ? null : t;
    }
}
