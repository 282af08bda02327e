/*
 * Binds the generic ElementList to PropertyElement by passing that class to the superclass
 * constructor.
 */
package app.menu;

/**
 * The properties of a class.
 */
public class PropertyList extends ElementList<PropertyElement> {

    public PropertyList() {
        super(PropertyElement.class);
    }
}
