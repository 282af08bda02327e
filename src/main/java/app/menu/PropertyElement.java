/*
 * Carries a property's modifier bits, its type name and two flags for a getter and a setter, each
 * read back unchanged through its own accessor.
 */
package app.menu;

/**
 * A property of a class, written out with its type, modifiers and accessors.
 */
public class PropertyElement extends ModelElement3 {

    private int modifiers;
    private String type;
    private boolean getter;
    private boolean setter;

    public int getModifiers() {
        return modifiers;
    }

    public String getType() {
        return type;
    }

    public boolean hasGetter() {
        return getter;
    }

    public boolean hasSetter() {
        return setter;
    }
}
