/*
 * Reads a complex type's simple content. Only the extension form is wrapped; isExtension is false
 * when the child is a restriction or missing.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:simpleContent of a complex type: an extension or a restriction of a simple type.
 */
public class SimpleContent extends SchemaNode {

    SimpleContent(Element element) {
        super(element);
    }

    public boolean isExtension() {
        return child("extension") != null;
    }

    public SimpleExtension getExtension() {
        Element e = child("extension");
        return e == null ? null : new SimpleExtension(e);
    }
}
