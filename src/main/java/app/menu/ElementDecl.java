/*
 * Reads an xs:element declaration from its DOM element. The declaration is a global or local
 * element with a type given by name or inline, occurrence bounds and identity constraints. Each
 * getter reads attributes or child elements on demand and wraps a child in a new wrapper object
 * per call.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An xs:element declaration, global or local: its name or ref, its type (named, or an anonymous
 * complex or simple type), occurrences and identity constraints.
 */
public class ElementDecl extends SchemaNode implements Annotated, Particle {

    ElementDecl(Element element) {
        super(element);
    }

    public String getTypeName() {
        return attr("type");
    }

    public String getDefaultValue() {
        return attr("default");
    }

    public boolean isAbstract() {
        return "true".equals(attr("abstract"));
    }

    public boolean hasComplexType() {
        return child("complexType") != null;
    }

    public ComplexType getComplexType() {
        Element e = child("complexType");
        return e == null ? null : new ComplexType(e);
    }

    public boolean hasSimpleType() {
        return child("simpleType") != null;
    }

    public SimpleType getSimpleType() {
        Element e = child("simpleType");
        return e == null ? null : new SimpleType(e);
    }

    public int getMinOccurs() {
        // minOccurs defaults to 1. The value is trimmed before parsing, so " 0 " gives 0, and a
        // non-numeric value throws NumberFormatException.
        return attr("minOccurs") == null ? 1 : Integer.parseInt(attr("minOccurs").trim());
    }

    /** The maximum, 1 when not given; see isMaxUnbounded for "unbounded". */
    public int getMaxOccurs() {
        return attr("maxOccurs") == null || isMaxUnbounded() ? 1 : Integer.parseInt(attr("maxOccurs").trim());
    }

    public boolean isMaxUnbounded() {
        return "unbounded".equals(attr("maxOccurs"));
    }

    /** The element that holds a local declaration; null for a global one. */
    public Object getParent() {
        Node p = element.getParentNode();
        // A declaration whose parent is xs:schema is global, so it has no holder.
        return isSchema(p, "schema") ? null : p;
    }

    /** The xs:key, xs:keyref and xs:unique constraints, as KeyDecl, KeyRefConstraint and UniqueConstraint. */
    public Iterator getIdentityConstraints() {
        List<KeyConstraint> list = new ArrayList<KeyConstraint>();
        // Only direct children are scanned, in document order. Nested declarations' constraints
        // are not included.
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isSchema(n, "key")) {
                list.add(new KeyDecl((Element) n));
            } else if (isSchema(n, "keyref")) {
                list.add(new KeyRefConstraint((Element) n));
            } else if (isSchema(n, "unique")) {
                list.add(new UniqueConstraint((Element) n));
            }
        }
        return list.iterator();
    }
}
