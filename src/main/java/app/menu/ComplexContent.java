/*
 * Looks up the restriction or extension child by tag and wraps it, returning null when that child
 * is absent.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:complexContent of a complex type: a restriction or an extension of another type.
 */
public class ComplexContent extends SchemaNode {

    ComplexContent(Element element) {
        super(element);
    }

    /**
     * Callers check both getters; XML Schema allows one of the two here, but nothing in this class
     * enforces that.
     */
    public ComplexRestriction getRestriction() {
        Element e = child("restriction");
        return e == null ? null : new ComplexRestriction(e);
    }

    public ComplexExtension getExtension() {
        Element e = child("extension");
        return e == null ? null : new ComplexExtension(e);
    }
}
