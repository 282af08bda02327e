/*
 * Wraps an xs:field element of an XML Schema and reads its xpath attribute through
 * SchemaNode.attr.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:field of an identity constraint.
 */
public class ConstraintField extends SchemaNode {

    ConstraintField(Element element) {
        super(element);
    }

    public String getXpath() {
        return attr("xpath");
    }
}
