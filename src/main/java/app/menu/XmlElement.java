/*
 * Wraps a DOM node for writing and reading elements. Writers chain addElement from a document or
 * element node and set attributes, and null values are skipped. The attribute getters differ only
 * in what they return for a missing attribute: null, a given default, or "". The child accessors
 * walk ChildElementIterator or NodeIterator from the start on every call.
 */
package app.menu;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of an XML document read or written by IrModel: its attributes, child elements and
 * texts. The root node of a document being written is an XmlElement too, for adding the first
 * element.
 */
public class XmlElement extends XmlNode {

    XmlElement(Node node) {
        super(node);
    }

    /** Adds a child element with the tag and gives it back. */
    public XmlElement addElement(String tag) {
        // A Document node is its own factory, while other nodes use their owner document, so the
        // same call can also add the root element.
        Document doc = node instanceof Document ? (Document) node : node.getOwnerDocument();
        return new XmlElement(node.appendChild(doc.createElement(tag)));
    }

    /** Sets the attribute; a null value leaves it out. */
    public void setAttribute(String name, String value) {
        if (value != null) {
            ((Element) node).setAttribute(name, value);
        }
    }

    public void setAttribute(String name, boolean value) {
        // Writes "true" or "false". getBooleanAttribute reads it back and treats a missing
        // attribute as false.
        setAttribute(name, String.valueOf(value));
    }

    /** Sets the attribute to the values joined with ','; a null array leaves it out. */
    public void setListAttribute(String name, String[] values) {
        if (values != null) {
            // Values are joined as they are, so {"a,b","c"} and {"a","b","c"} both give "a,b,c",
            // and an empty array gives "".
            setAttribute(name, String.join(",", values));
        }
    }

    /** The attribute's value, or null when the element has no such attribute. */
    public String getAttribute(String name) {
        return getAttribute(name, null);
    }

    /** The attribute's value, or the default when the element has no such attribute. */
    public String getAttribute(String name, String defaultValue) {
        // The getters and setAttribute cast the node to Element, so they need an element node, not
        // the document wrapper.
        Element e = (Element) node;
        // hasAttribute is checked first because DOM getAttribute gives "" for a missing attribute,
        // which would hide the default.
        return e.hasAttribute(name) ? e.getAttribute(name) : defaultValue;
    }

    /** The attribute's value, or "" when the element has no such attribute. */
    public String getStringAttribute(String name) {
        return getAttribute(name, "");
    }

    public boolean getBooleanAttribute(String name) {
        // Only a case-insensitive "true" gives true; null and any other text give false.
        return Boolean.parseBoolean(getAttribute(name));
    }

    public String attribute(String name) {
        return getStringAttribute(name);
    }

    public String attributeOrNull(String name) {
        return getAttribute(name);
    }

    public String attributeOrNull2(String name, String defaultValue) {
        return getAttribute(name, defaultValue);
    }

    /** The child elements with the tag, or all child elements when the tag is null. */
    public Iterator getChildren(String tag) {
        return new ChildElementIterator(this, tag);
    }

    /** The index-th child element with the tag, or null. */
    public XmlElement child(String tag, int index) {
        Iterator i = getChildren(tag);
        // Skips index matches and returns the next one. Index 2 with three matches gives the
        // third, with two matches it gives null, and a negative index gives the first.
        for (int k = 0; k < index && i.hasNext(); k++) {
            i.next();
        }
        return i.hasNext() ? (XmlElement) i.next() : null;
    }

    public int childCount(String tag) {
        int n = 0;
        // Counts by walking the whole iterator, so each call takes time in proportion to the
        // number of children.
        for (Iterator i = getChildren(tag); i.hasNext(); i.next()) {
            n++;
        }
        return n;
    }

    /** The index-th text of the element, or null. */
    public XmlText textNode(int index) {
        int k = 0;
        for (Iterator i = new NodeIterator(this); i.hasNext();) {
            Object n = i.next();
            // k counts only text nodes and is compared before it is incremented, so index 0 gives
            // the first text even among mixed children.
            if (n instanceof XmlText && k++ == index) {
                return (XmlText) n;
            }
        }
        return null;
    }
}
