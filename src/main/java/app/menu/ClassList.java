/*
 * An ElementList of ClassElement whose find delegates to the inherited findByName.
 */
package app.menu;

/**
 * The classes of a package or the nested classes of a class.
 */
public class ClassList extends ElementList<ClassElement> {

    public ClassList() {
        super(ClassElement.class);
    }

    public ClassElement find(String name) {
        return findByName(this, name);
    }
}
