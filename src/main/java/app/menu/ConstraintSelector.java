/*
 * Wraps the xs:selector element of an identity constraint and reads its xpath attribute through
 * SchemaNode.attr.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:selector of an identity constraint.
 */
public class ConstraintSelector extends SchemaNode {

    ConstraintSelector(Element element) {
        super(element);
    }

    public String getXpath() {
        return attr("xpath");
    }
}
