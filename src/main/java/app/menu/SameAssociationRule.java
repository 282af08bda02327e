/*
 * Walks the model's associations once and keys each one by its two end elements and role names. It
 * fails at the first key it has already seen.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: no two associations join the same classes under the same role names. */
public class SameAssociationRule extends ModelRule {

    public SameAssociationRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        java.util.Set<String> seen = new java.util.HashSet<String>();
        for (MetaElementBase a : associations()) {
            // Direction counts: A to B and B to A give different keys, so only associations
            // written the same way round clash.
            String key = a.getFromModelElement() + "/" + a.getFrom().getName() + "/" + a.getToModelElement() + "/" + a.getTo().getName();
            // Set.add returns false for a repeat, so the later association of a clashing pair is
            // the one passed to fail.
            if (!seen.add(key)) {
                return fail(a, "Association " + a.getName() + " is the same as another association.");
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
