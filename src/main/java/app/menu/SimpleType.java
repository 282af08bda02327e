/*
 * Wraps an xs:simpleType; getRestriction gives null when the type holds a list, a union or
 * nothing.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:simpleType and its restriction.
 */
public class SimpleType extends SchemaNode implements Annotated {

    SimpleType(Element element) {
        super(element);
    }

    public SimpleRestriction getRestriction() {
        Element e = child("restriction");
        return e == null ? null : new SimpleRestriction(e);
    }
}
