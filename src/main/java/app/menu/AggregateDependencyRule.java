/*
 * Checks that no class is the part of two compositions: it walks the associations, finds each
 * one's part and fails on the first part seen twice.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: no class is the part of more than one composition. */
public class AggregateDependencyRule extends ModelRule {

    public AggregateDependencyRule(RuleContext context, ModelContent model) {
        super(context);
        this.model = model;
    }

    @Override
    public boolean check(Component parent) {
        java.util.Set<MetaElementBase> parts = new java.util.HashSet<MetaElementBase>();
        for (MetaElementBase a : associations()) {
            // The part is the element opposite the end marked Composited; an association with
            // neither end Composited has no part.
            MetaElementBase part = "Composited".equals(a.getFrom().getModelPropertyAsString("aggregationKind")) ? a.getToModelElement()
                    : "Composited".equals(a.getTo().getModelPropertyAsString("aggregationKind")) ? a.getFromModelElement() : null;
            // Set.add returns false for a part already met: A◆–B then C◆–B fails on the second
            // association, naming B.
            if (part != null && !parts.add(part)) {
                return fail(a, "Class " + part.getName() + " is the part of more than one composition.");
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
