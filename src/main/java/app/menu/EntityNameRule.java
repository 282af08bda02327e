/*
 * Checks that each ORM class name is a Java identifier, stopping at the first class that fails;
 * reportProblem hands off to reportFailure.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each ORM class has a name that is a Java identifier. */
public class EntityNameRule extends ModelRule {

    public EntityNameRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase c : ormClasses()) {
            String n = c.getName();
            // A null or empty name fails here, before charAt is reached.
            boolean ok = n != null && !n.isEmpty() && Character.isJavaIdentifierStart(n.charAt(0));
            // For example, "2Order" fails at its first character and "Order-Line" fails at the
            // hyphen.
            for (int i = 1; ok && i < n.length(); i++) {
                ok = Character.isJavaIdentifierPart(n.charAt(i));
            }
            if (!ok) {
                return fail(c, "Entity name \"" + n + "\" is not a valid name.");
            }
        }
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
