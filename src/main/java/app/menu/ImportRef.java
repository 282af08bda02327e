/*
 * Wraps an xs:import element so its schemaLocation attribute can be read.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:import of another namespace's schema.
 */
public class ImportRef extends SchemaNode {

    ImportRef(Element element) {
        super(element);
    }

    /** The schemaLocation, or null. */
    public String getLocation() {
        return attr("schemaLocation");
    }
}
