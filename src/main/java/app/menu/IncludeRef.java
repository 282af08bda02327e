/*
 * Wraps an xs:include element so its schemaLocation attribute can be read.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:include of another schema file of the same namespace.
 */
public class IncludeRef extends SchemaNode {

    IncludeRef(Element element) {
        super(element);
    }

    /** The schemaLocation, or null. */
    public String getLocation() {
        return attr("schemaLocation");
    }
}
