/*
 * Wraps the xs:element children of an xs:all.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:all: its element declarations.
 */
public class AllGroup extends SchemaNode implements Content {

    AllGroup(Element element) {
        super(element);
    }

    public int getElementCount() {
        return children("element").size();
    }

    public ElementDecl getElement(int i) {
        // i must be below getElementCount; a new ElementDecl is made on each call.
        return new ElementDecl(children("element").get(i));
    }
}
