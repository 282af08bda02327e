/*
 * Abstract base for a connector end. Subclasses record the AttributeNode connectors that leave or
 * arrive here through paired add and remove methods, each taking a resetEnd flag whose effect each
 * subclass decides.
 */
package app.menu;

/**
 * An end of AttributeNode connectors, which keeps the connectors that leave it and those that
 * arrive; its kinds belong to the larger program that this one does not hold.
 */
public abstract class AttributeEndpoint extends AttributeBase {

    public AttributeEndpoint(AttributeContext context, String label) {
        super(context, label);
    }

    public abstract void addOutgoing(AttributeNode node, boolean resetEnd);

    public abstract void removeOutgoing(AttributeNode node, boolean resetEnd);

    public abstract void addIncoming(AttributeNode node, boolean resetEnd);

    public abstract void removeIncoming(AttributeNode node, boolean resetEnd);
}
