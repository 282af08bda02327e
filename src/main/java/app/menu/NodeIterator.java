/*
 * Iterates over the children of an XmlNode's DOM node and wraps each one. Siblings for which
 * XmlNode.of gives null are skipped. hasNext does the skipping lazily and records it in looked, so
 * repeated hasNext calls never advance, and next works whether or not hasNext was called first.
 */
package app.menu;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.Node;

/**
 * Goes through the child elements and texts of an XML node, in document order.
 */
public class NodeIterator implements Iterator<XmlNode> {

    /** The node to look on from; when looked is set, the next node to return. */
    private Node next;
    private boolean looked;

    public NodeIterator(XmlNode parent) {
        next = parent.node.getFirstChild();
    }

    /** The first node from n on that this iterator returns, or null. */
    Node skip(Node n) {
        while (n != null && XmlNode.of(n) == null) {
            n = n.getNextSibling();
        }
        return n;
    }

    @Override
    public boolean hasNext() {
        if (!looked) {
            // Skips from the last stored position to the next node that can be wrapped; the result
            // stays valid until next consumes it.
            next = skip(next);
            looked = true;
        }
        return next != null;
    }

    @Override
    public XmlNode next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Node n = next;
        // Steps only to the raw sibling; clearing looked makes the next hasNext skip from there.
        next = n.getNextSibling();
        looked = false;
        return XmlNode.of(n);
    }
}
