/*
 * Wraps an xs:attributeGroup DOM element. Every count, index and iteration is answered from the
 * attributes() and attributeGroups() lists inherited from SchemaNode.
 */
package app.menu;

import java.util.Iterator;

import org.w3c.dom.Element;

/**
 * An xs:attributeGroup: a named definition with its attributes, or a reference to one.
 */
public class AttributeGroup extends SchemaNode implements Annotated {

    AttributeGroup(Element element) {
        super(element);
    }

    public int getAttributeCount() {
        return attributes().size();
    }

    public SchemaAttribute getAttribute(int i) {
        return attributes().get(i);
    }

    /**
     * Returns a raw Iterator, so callers cast each item themselves.
     */
    public Iterator getAttributeGroups() {
        return attributeGroups().iterator();
    }
}
