/*
 * Groups rules that share one RuleContext, which is given once at construction. Subclasses supply
 * the rules, their setup in initialize, and the pass itself in checkAll.
 */
package app.menu;

import java.awt.Component;

/** A group of ORM rules that run as one pass. */
public abstract class RuleSet {

    private final RuleContext context;

    protected RuleSet(RuleContext context) {
        this.context = context;
    }

    public abstract ModelRule[] getRules();

    public abstract void initialize();

    public RuleContext getContext() {
        return context;
    }

    /** Runs every rule; false when one fails. */
    public abstract boolean checkAll(Component parent) throws ReverseEngineException;
}
