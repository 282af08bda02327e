/*
 * Model rule that checks each ORM class for a role name, seen at the far end of one of its
 * relationships, that equals one of its attribute names or an earlier such role name, and stops at
 * the first clash.
 */
package app.menu;

import java.awt.Component;

/** ORM rule: no role name of an ORM class repeats one of its attribute or role names. */
public class RedundantRolenameRule extends ModelRule {

    public RedundantRolenameRule(RuleContext context) {
        super(context);
    }

    @Override
    public boolean check(Component parent) {
        for (MetaElementBase c : ormClasses()) {
            java.util.Set<String> names = new java.util.HashSet<String>();
            for (MetaModelElement a : c.toChildrenArray("Attribute")) {
                names.add(a.getName());
            }
            for (MetaRelationshipEnd end : ModelUtils.getRelationshipEnds(c)) {
                MetaRelationshipEnd role = ModelUtils.getOtherEnd(end);
                // Set.add returns false for a name already seen, e.g. an attribute "owner" plus a
                // role "owner" fails; null and empty role names are skipped, and attribute names
                // that repeat among themselves are not reported.
                if (role.getName() != null && !role.getName().isEmpty() && !names.add(role.getName())) {
                    return fail(role, "Class " + c.getName() + " has the name " + role.getName() + " more than once.");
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
