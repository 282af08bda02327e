/*
 * Reads the element's "fixed" property as a boolean and its "value" property as text.
 */
package app.menu;

/**
 * A value that may be fixed, such as a facet of an XML Schema type: the element's properties
 * "fixed" and "value".
 */
public class FixedValue extends ModelElement {

    public FixedValue(ModelItem item) {
        super(item);
    }

    public boolean getFixed() {
        // Boolean.parseBoolean is true only for "true", in any case. A missing or other value
        // gives false.
        return Boolean.parseBoolean(item.getProperty("fixed"));
    }

    public String getValue() {
        return item.getProperty("value");
    }
}
