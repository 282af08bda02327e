/*
 * Checks the attributes of every ORM class and fails on the first one that has no ormDetail, or
 * whose ormDetail has no columnModel, naming it as Class.attribute. reportProblem hands over to
 * the base class's failure report.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: each attribute of an ORM class is mapped to a column of the class's table. */
public class EntityColumnRule extends ModelRule {

    public EntityColumnRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase c : ormClasses()) {
            for (MetaModelElement a : c.toChildrenArray("Attribute")) {
                MetaModelElement orm = a.getModelPropertyAsCompositeMetaModelElement("ormDetail");
                if (orm == null || orm.getModelPropertyAsMetaModelElement("columnModel") == null) {
                    return fail(a, "Attribute " + c.getName() + "." + a.getName() + " is not mapped to a column.");
                }
            }
        }
        // Reached only when every attribute is mapped; having no ORM classes also passes.
        return true;
    }

    @Override
    public void reportProblem() {
        reportFailure();
    }
}
