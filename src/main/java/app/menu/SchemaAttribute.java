/*
 * Reads an attribute declaration's type, default and use straight from the DOM element on every
 * call; nothing is cached.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:attribute declaration or reference: its type, default value and use.
 */
public class SchemaAttribute extends SchemaNode {

    SchemaAttribute(Element element) {
        super(element);
    }

    public String getType() {
        return attr("type");
    }

    public String getDefaultValue() {
        return attr("default");
    }

    /** Whether the declaration says use="optional". */
    public boolean isOptional() {
        // When use is absent, attr gives null and all three use checks return false.
        return "optional".equals(attr("use"));
    }

    public boolean isProhibited() {
        return "prohibited".equals(attr("use"));
    }

    public boolean isRequired() {
        return "required".equals(attr("use"));
    }
}
