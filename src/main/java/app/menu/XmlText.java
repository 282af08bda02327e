/*
 * Wraps a DOM text node; getText returns the node's value, which is its character data.
 */
package app.menu;

import org.w3c.dom.Node;

/**
 * A text inside an XML element.
 */
public class XmlText extends XmlNode {

    XmlText(Node node) {
        super(node);
    }

    public String getText() {
        return node.getNodeValue();
    }
}
