/*
 * Shared parent of ComplexRestriction and ComplexExtension; getBase returns the base attribute
 * text as written, including any namespace prefix.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * A restriction or extension of complex content: its base type and its sequence, all or choice.
 */
public abstract class ComplexContentBase extends SchemaNode {

    ComplexContentBase(Element element) {
        super(element);
    }

    public String getBase() {
        return attr("base");
    }
}
