/*
 * Base of attribute-graph nodes: it keeps the context the node was made with, and each subclass
 * finds its ends in that context when resolve is called.
 */
package app.menu;

/**
 * A node of an attribute graph, in the context that resolves it.
 */
public abstract class AttributeBase {

    private final AttributeContext context;

    public AttributeBase(AttributeContext context, String label) {
        this.context = context;
    }

    public AttributeContext getContext() {
        return context;
    }

    /** Finds the node's ends in its context. */
    public abstract void resolve();
}
