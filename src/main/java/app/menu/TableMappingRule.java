/*
 * Walks the context's ORM classes and fails on the first one for which tableOf returns null;
 * otherwise the check passes.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each ORM class is mapped to a table. */
public class TableMappingRule extends ModelRule {

    public TableMappingRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase c : ormClasses()) {
            if (tableOf(c) == null) {
                // Returns at once, so only the first unmapped class is reported.
                return fail(c, "Class " + c.getName() + " is not mapped to a table.");
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
