/*
 * Turns the modifier int of model elements into the words the written model uses. Each
 * visibilityOf overload reads getModifiers and hands the int to visibility, while the other
 * methods each test a single bit of the java.lang.reflect.Modifier layout.
 */
package app.menu;

/**
 * Reads the java.lang.reflect.Modifier bits of model elements for the written model.
 */
public class ModifierUtils {

    private ModifierUtils() {
    }

    /** "public", "protected", "private", or "package" when none of them is set. */
    static String visibility(int modifiers) {
        // Bits are tested in the order public 1, protected 4, private 2, so when several are set
        // the first match wins; for example 5 (public and protected) gives public, and 0 gives
        // package.
        if ((modifiers & 1) != 0) {
            return "public";
        } else if ((modifiers & 4) != 0) {
            return "protected";
        } else if ((modifiers & 2) != 0) {
            return "private";
        }
        return "package";
    }

    public static String visibilityOf(ClassElement e) {
        return visibility(e.getModifiers());
    }

    public static String visibilityOf(AttributeElement e) {
        return visibility(e.getModifiers());
    }

    public static String visibilityOf(AssociationElement e) {
        return visibility(e.getModifiers());
    }

    public static String visibilityOf(MethodModel e) {
        return visibility(e.getModifiers());
    }

    public static String visibilityOf(PropertyElement e) {
        return visibility(e.getModifiers());
    }

    public static boolean isStatic(int modifiers) {
        // 8 is Modifier.STATIC; callers pass the raw int, not an element.
        return (modifiers & 8) != 0;
    }

    public static boolean isFinal(int modifiers) {
        // 0x10 is Modifier.FINAL.
        return (modifiers & 0x10) != 0;
    }

    public static boolean isAbstract(int modifiers) {
        // 0x400 is Modifier.ABSTRACT.
        return (modifiers & 0x400) != 0;
    }

    /** "interface" for a class with the interface bit, else null (a plain class). */
    public static String stereotypeOf(ClassElement e) {
        // 0x200 is Modifier.INTERFACE; any other class, abstract or not, gets null instead of a
        // stereotype.
        return (e.getModifiers() & 0x200) != 0 ? ClassElement.INTERFACE_STEREOTYPE : null;
    }
}
