/*
 * check walks the associations and fails on the first one whose both ends are elements with a
 * table, whose ends are both single-valued, and where neither end has a foreign key. reportProblem
 * then reports that recorded failure.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: a one-to-one association between ORM classes is mapped to a foreign key. */
public class OneToOneRule extends ModelRule {

    public OneToOneRule(RuleContext context, ModelContent model) {
        super(context);
        this.model = model;
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase a : associations()) {
            MetaElementBase from = a.getFromModelElement();
            MetaElementBase to = a.getToModelElement();
            // Every condition must hold. An association with a missing end, a class without a
            // table, a many side, or a key on either end is passed over.
            if (from != null && to != null && tableOf(from) != null && tableOf(to) != null
                    && !isMany(a.getFrom().getModelPropertyAsStringSelection("multiplicity"))
                    && !isMany(a.getTo().getModelPropertyAsStringSelection("multiplicity"))
                    && foreignKey(a.getFrom()) == null && foreignKey(a.getTo()) == null) {
                // The message names the association and both classes, and fail ends the walk at
                // this association.
                return fail(a, "One-to-one association " + a.getName() + " between " + from.getName() + " and " + to.getName() + " has no foreign key.");
            }
        }
        // Reached only when no association met every condition.
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
