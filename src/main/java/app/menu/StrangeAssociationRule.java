/*
 * Walks the context's associations and fails on the first one whose ends both have "navigable"
 * equal to 2; otherwise the check passes.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each association is navigable at one end at least. */
public class StrangeAssociationRule extends ModelRule {

    public StrangeAssociationRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase a : associations()) {
            if (a.getFrom().getModelPropertyAsInt("navigable") == 2 && a.getTo().getModelPropertyAsInt("navigable") == 2) {
                // Returns at once, so only the first such association is reported.
                return fail(a, "Association " + a.getName() + " is navigable at neither end.");
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
