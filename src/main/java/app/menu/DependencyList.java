/*
 * An ElementList of DependencyElement, which hands its class token to the superclass.
 */
package app.menu;

/**
 * The dependencies of a class.
 */
public class DependencyList extends ElementList<DependencyElement> {

    public DependencyList() {
        super(DependencyElement.class);
    }
}
