/*
 * Fails on the first association with a navigable end that has no role name, recording it through
 * fail.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each navigable association end has a role name. */
public class AssociationEndRule extends ModelRule {

    public AssociationEndRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase a : associations()) {
            for (MetaElementBase end : new MetaElementBase[] { a.getFrom(), a.getTo() }) {
                // Any navigable value other than 2 counts as navigable; a null or empty name then
                // fails the check.
                if (end.getModelPropertyAsInt("navigable") != 2 && (end.getName() == null || end.getName().isEmpty())) {
                    return fail(a, "Association " + a.getName() + ": a navigable end has no role name.");
                }
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
