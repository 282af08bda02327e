/*
 * Checks the two ends of every association and stops at the first end whose "modelElement"
 * property resolves to nothing. It fails with a message that names both the association and that
 * role.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each association end has its class (the type of its role). */
public class FixRoleTypesRule extends ModelRule {

    public FixRoleTypesRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase a : associations()) {
            // The from end is checked before the to end, and associations in the order
            // associations() gives them.
            for (MetaElementBase end : new MetaElementBase[] { a.getFrom(), a.getTo() }) {
                if (end.getModelPropertyAsMetaModelElement("modelElement") == null) {
                    // Only the first missing type is reported, because the check returns here.
                    return fail(a, "Association " + a.getName() + ": role " + end.getName() + " has no type.");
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
