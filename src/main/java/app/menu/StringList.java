/*
 * An ElementList whose element class is fixed to String.
 */
package app.menu;

/**
 * A list of names, such as the super-interfaces of a class.
 */
public class StringList extends ElementList<String> {

    public StringList() {
        super(String.class);
    }
}
