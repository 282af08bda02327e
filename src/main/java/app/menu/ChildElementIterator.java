/*
 * A NodeIterator that filters siblings: skip walks forward from a node until it reaches an Element
 * with the tag name, or null at the end.
 */
package app.menu;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Goes through the child elements of an XML element that have the tag, or all of them when the
 * tag is null.
 */
public class ChildElementIterator extends NodeIterator {

    private final String tag;

    public ChildElementIterator(XmlElement parent, String tag) {
        super(parent);
        this.tag = tag;
    }

    @Override
    Node skip(Node n) {
        // Text, comment and other non-element nodes are always passed over. The tag is matched
        // against getNodeName exactly, so a prefixed name such as xs:element does not match
        // element.
        while (n != null && !(n instanceof Element && (tag == null || tag.equals(n.getNodeName())))) {
            n = n.getNextSibling();
        }
        return n;
    }
}
