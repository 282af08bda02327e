/*
 * getParent always returns null and the superclass is built with null, so nothing sits above this
 * element.
 */
package app.menu;

/**
 * The root of the open project's model: the parent of its top-level elements, with none above it.
 */
public class RootElement extends ModelElement2 {

    public RootElement() {
        super(null);
    }

    public ModelElement2 getParent() {
        return null;
    }
}
