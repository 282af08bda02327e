/*
 * Wraps one DOM element and reads it on demand: attribute values, direct children in the XML
 * Schema namespace, and typed wrappers for the annotation, content groups and attributes. Every
 * getter builds a fresh wrapper over the same element, so nothing is cached and wrappers from two
 * calls are different objects. Matching goes by namespace URI and local name, so it needs a
 * namespace-aware DOM and works whatever prefix the file binds.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One element of an XML Schema document, as the schema model (XmlSchema, ElementDecl,
 * ComplexType...) reads it: its attributes, its schema child elements, its annotation, and the
 * content model (sequence, all or choice) it holds.
 */
public class SchemaNode {

    /**
     * The XML Schema namespace URI, which isSchema compares against for every child and particle
     * match.
     */
    static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

    final Element element;

    SchemaNode(Element element) {
        this.element = element;
    }

    /** The attribute's value, or null when it is not there. */
    String attr(String name) {
        // Element.getAttribute returns an empty string for a missing attribute, so hasAttribute is
        // checked first to tell an absent attribute from an empty one.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /** The child elements of the schema namespace with the local name. */
    List<Element> children(String localName) {
        List<Element> list = new ArrayList<Element>();
        // Only direct children are scanned, in document order; text and comment nodes fail the
        // instanceof Element test in isSchema.
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isSchema(n, localName)) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** The first child element of the schema namespace with the local name, or null. */
    Element child(String localName) {
        List<Element> list = children(localName);
        return list.isEmpty() ? null : list.get(0);
    }

    static boolean isSchema(Node n, String localName) {
        // In a DOM built without namespace awareness, getNamespaceURI returns null, so nothing
        // would match here.
        return n instanceof Element && XSD_NS.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName());
    }

    /** The particle for a schema element, sequence, choice or group, else null. */
    static Particle particle(Node n) {
        // An xs:any, xs:all, annotation or any other node gives null, and callers such as
        // SequenceGroup skip it.
        if (isSchema(n, "element")) {
            return new ElementDecl((Element) n);
        } else if (isSchema(n, "group")) {
            return new GroupDecl((Element) n);
        } else if (isSchema(n, "choice")) {
            return new ChoiceGroup((Element) n);
        } else if (isSchema(n, "sequence")) {
            return new SequenceGroup((Element) n);
        }
        return null;
    }

    public String getName() {
        return attr("name");
    }

    public String getRef() {
        return attr("ref");
    }

    public Annotation getAnnotation() {
        // Only the first xs:annotation child is read.
        Element a = child("annotation");
        return a == null ? null : new Annotation(a);
    }

    public SequenceGroup getSequence() {
        Element e = child("sequence");
        return e == null ? null : new SequenceGroup(e);
    }

    public AllGroup getAll() {
        Element e = child("all");
        return e == null ? null : new AllGroup(e);
    }

    public ChoiceGroup getChoice() {
        Element e = child("choice");
        return e == null ? null : new ChoiceGroup(e);
    }

    /** The xs:attribute children. */
    List<SchemaAttribute> attributes() {
        List<SchemaAttribute> list = new ArrayList<SchemaAttribute>();
        for (Element e : children("attribute")) {
            list.add(new SchemaAttribute(e));
        }
        return list;
    }

    /** The xs:attributeGroup children. */
    List<AttributeGroup> attributeGroups() {
        List<AttributeGroup> list = new ArrayList<AttributeGroup>();
        for (Element e : children("attributeGroup")) {
            list.add(new AttributeGroup(e));
        }
        return list;
    }
}
