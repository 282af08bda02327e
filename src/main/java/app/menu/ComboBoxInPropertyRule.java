/*
 * Scans both ends of every association and fails on the first end whose multiplicity string is not
 * in a fixed list of seven choices.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each association end's multiplicity is one of the choices. */
public class ComboBoxInPropertyRule extends ModelRule {

    public ComboBoxInPropertyRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        // The empty string is in the list, so an unset multiplicity passes; the list is rebuilt on
        // every check.
        java.util.List<String> choices = java.util.Arrays.asList("", "0", "0..1", "1", "*", "0..*", "1..*");
        for (MetaElementBase a : associations()) {
            for (MetaElementBase end : new MetaElementBase[] { a.getFrom(), a.getTo() }) {
                // contains uses equals, so any difference in spacing or case fails, such as 0..N
                // or a leading space before 1; a null multiplicity also fails.
                if (!choices.contains(end.getModelPropertyAsStringSelection("multiplicity"))) {
                    // The failing end, not the association, is passed to fail.
                    return fail(end, "Association " + a.getName() + ": multiplicity \"" + end.getModelPropertyAsStringSelection("multiplicity") + "\" is not one of " + choices + ".");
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
