/*
 * Wraps an xs:documentation element of a schema and gives its text.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:documentation text.
 */
public class Documentation extends SchemaNode {

    Documentation(Element element) {
        super(element);
    }

    public String getText() {
        // getTextContent includes the text of nested elements too, and trimming drops the layout
        // whitespace around it.
        return element.getTextContent().trim();
    }
}
