/*
 * Reads an extension's base type and its direct xs:attribute children; getAttributes does not
 * include attribute groups.
 */
package app.menu;

import java.util.Iterator;

import org.w3c.dom.Element;

/**
 * The xs:extension of simple content: its base type and the attributes it adds.
 */
public class SimpleExtension extends SchemaNode {

    SimpleExtension(Element element) {
        super(element);
    }

    public String getBase() {
        return attr("base");
    }

    public Iterator getAttributes() {
        return attributes().iterator();
    }
}
