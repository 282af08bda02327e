/*
 * Reads an xs:complexType element on demand: each getter looks up its child by tag and builds a
 * fresh wrapper, returning null when the child is absent. The has methods let callers test for
 * complex or simple content before asking for it. Attributes and attribute groups come from the
 * lists inherited from SchemaNode.
 */
package app.menu;

import java.util.Iterator;

import org.w3c.dom.Element;

/**
 * An xs:complexType: its attributes, attribute groups and content (a sequence, all, choice or
 * group, or complex or simple content).
 */
public class ComplexType extends SchemaNode implements Annotated {

    ComplexType(Element element) {
        super(element);
    }

    public boolean isAbstract() {
        // Only the exact text true counts; a missing attribute, TRUE or 1 all give false.
        return "true".equals(attr("abstract"));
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

    public GroupDecl getGroup() {
        Element e = child("group");
        return e == null ? null : new GroupDecl(e);
    }

    /**
     * Tests presence without building a wrapper.
     */
    public boolean hasComplexContent() {
        return child("complexContent") != null;
    }

    public ComplexContent getComplexContent() {
        Element e = child("complexContent");
        return e == null ? null : new ComplexContent(e);
    }

    public boolean hasSimpleContent() {
        return child("simpleContent") != null;
    }

    public SimpleContent getSimpleContent() {
        Element e = child("simpleContent");
        return e == null ? null : new SimpleContent(e);
    }
}
