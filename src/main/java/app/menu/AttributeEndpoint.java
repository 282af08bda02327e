package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * An end of AttributeNode connectors: it keeps the connectors that leave it and those that arrive.
 * With resetEnd the connector's own end is set to this endpoint too.
 */
public abstract class AttributeEndpoint extends AttributeBase {

    private final List<AttributeNode> outgoing = new ArrayList<AttributeNode>();
    private final List<AttributeNode> incoming = new ArrayList<AttributeNode>();

    public AttributeEndpoint(AttributeContext context, String label) {
        super(context, label);
    }

    public void addOutgoing(AttributeNode node, boolean resetEnd) {
        outgoing.add(node);
        if (resetEnd) {
            node.setSource(this, false);
        }
    }

    public void removeOutgoing(AttributeNode node, boolean resetEnd) {
        outgoing.remove(node);
        if (resetEnd && node.getSource() == this) {
            node.setSource(null, false);
        }
    }

    public void addIncoming(AttributeNode node, boolean resetEnd) {
        incoming.add(node);
        if (resetEnd) {
            node.setTarget(this, false);
        }
    }

    public void removeIncoming(AttributeNode node, boolean resetEnd) {
        incoming.remove(node);
        if (resetEnd && node.getTarget() == this) {
            node.setTarget(null, false);
        }
    }
}
