/*
 * Wraps a holder item; getElementName returns its "elementName" property.
 */
package app.menu;

/**
 * The default tagged values (children of kind "DefaultTaggedValue") of the kind of element named
 * by the property "elementName".
 */
public class TaggedValueHolder extends ModelElement {

    TaggedValueHolder(ModelItem item) {
        super(item);
    }

    public String getElementName() {
        return item.getProperty("elementName");
    }
}
