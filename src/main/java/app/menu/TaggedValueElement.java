/*
 * Reads a default tagged value's "type" property as an int and its "value" property as a string.
 */
package app.menu;

/**
 * A default tagged value of a holder: its name, type (property "type"), value (property "value")
 * and description (its documentation).
 */
public class TaggedValueElement extends ModelElement {

    TaggedValueElement(ModelItem item) {
        super(item);
    }

    public int getType() {
        return getModelPropertyAsInt("type");
    }

    public String getValue() {
        return item.getProperty("value");
    }
}
