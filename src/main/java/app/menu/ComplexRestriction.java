/*
 * Adds, to the inherited base type, an iterator over the restriction's attributes taken from
 * SchemaNode.attributes().
 */
package app.menu;

import java.util.Iterator;

import org.w3c.dom.Element;

/**
 * The xs:restriction of complex content, with its attributes.
 */
public class ComplexRestriction extends ComplexContentBase {

    ComplexRestriction(Element element) {
        super(element);
    }

    /**
     * Returns a raw Iterator, so callers cast each item themselves.
     */
    public Iterator getAttributes() {
        return attributes().iterator();
    }
}
