/*
 * Checks each ORM class set to strategy 0 and looks at the element on the from end of each of its
 * relationships. The first generalization whose from-end table has no discriminator fails the
 * whole check at once.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: a class whose subclasses share its table (inheritance strategy 0) has a discriminator column. */
public class SimpleInheritRootRule extends ModelRule {

    public SimpleInheritRootRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase c : ormClasses()) {
            MetaModelElement orm = c.getModelPropertyAsCompositeMetaModelElement("ormDetail");
            // The string read first tells whether the property is set at all, so the int read runs
            // only on a value that is set.
            if (orm.getModelPropertyAsString("inheritanceStrategy") != null && orm.getModelPropertyAsInt("inheritanceStrategy") == 0) {
                for (MetaSimpleRelationship g : c.toToRelationshipArray()) {
                    MetaElementBase root = (MetaElementBase) g.getFromElement();
                    // tableOf runs only when a from element exists, and a null table skips the
                    // discriminator test.
                    MetaElementBase t = root == null ? null : tableOf(root);
                    if (g.getModelType().equals("Generalization") && t != null && t.getModelPropertyAsMetaModelElement("discriminator") == null) {
                        return fail(root, "Table " + t.getName() + " of inheritance root " + root.getName() + " has no discriminator column.");
                    }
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
