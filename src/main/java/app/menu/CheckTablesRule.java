/*
 * Walks the two classes of each association and fails on the first class that has an ormDetail
 * composite but no table.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: the classes at both ends of each association are mapped to tables. */
public class CheckTablesRule extends ModelRule {

    public CheckTablesRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase a : associations()) {
            for (MetaElementBase c : new MetaElementBase[] { a.getFromModelElement(), a.getToModelElement() }) {
                // A null end, or a class without ormDetail, is skipped. Only the first failure is
                // reported, because returning fail ends the scan.
                if (c != null && c.getModelPropertyAsCompositeMetaModelElement("ormDetail") != null && tableOf(c) == null) {
                    return fail(a, "Association " + a.getName() + ": class " + c.getName() + " is not mapped to a table.");
                }
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        // Delegates to ModelRule's reportFailure.
        reportFailure();
    }
}
