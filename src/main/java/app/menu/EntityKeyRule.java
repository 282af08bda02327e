/*
 * Fails on the first ORM class whose table has a primary key that MetaUtils.isEmpty reports empty.
 * A class with no table is skipped, not failed.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each ORM class's table has a primary key. */
public class EntityKeyRule extends ModelRule {

    public EntityKeyRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase c : ormClasses()) {
            MetaElementBase t = tableOf(c);
            if (t != null && MetaUtils.isEmpty(primaryKey(t))) {
                return fail(c, "Table " + t.getName() + " of class " + c.getName() + " has no primary key.");
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
