/*
 * A base wrapper around a DOM node. of picks the XmlElement or XmlText wrapper and gives null for
 * comments, processing instructions and other node kinds.
 */
package app.menu;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One node of an XML document read or written by IrModel: an element or a text.
 */
public class XmlNode {

    final Node node;

    XmlNode(Node node) {
        this.node = node;
    }

    /** The element's tag, or "#text" for a text. */
    public String getTagName() {
        return node.getNodeName();
    }

    /** The node for a DOM element or text, else null. */
    static XmlNode of(Node n) {
        if (n instanceof Element) {
            return new XmlElement(n);
        } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            return new XmlText(n);
        }
        return null;
    }
}
