package app.menu;

/**
 * A node of an attribute graph, with its label, in the context that resolves it.
 */
public abstract class AttributeBase {

    private final AttributeContext context;
    private final String label;

    public AttributeBase(AttributeContext context, String label) {
        this.context = context;
        this.label = label;
    }

    public AttributeContext getContext() {
        return context;
    }

    /** Finds the node's ends in its context. */
    public abstract void resolve();
}
