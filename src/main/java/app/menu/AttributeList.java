/*
 * Binds ElementList to AttributeElement by passing the class object to the base constructor.
 */
package app.menu;

/**
 * The attributes of a class.
 */
public class AttributeList extends ElementList<AttributeElement> {

    public AttributeList() {
        super(AttributeElement.class);
    }
}
