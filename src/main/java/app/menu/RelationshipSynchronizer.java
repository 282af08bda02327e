/*
 * Works against the project held by the ElementMapping. The calls must come in order: initialize
 * once, then synchronizeForeignKey for every key, because only that sequence leaves associations
 * that no key backs at 2. Each association a key handles is added to the mapping's result classes.
 */
package app.menu;

import java.util.Map;

/**
 * Makes the association of a foreign key between the classes of its tables. At the start every
 * persistent association is marked not persistent (2); each one that a foreign key still backs is
 * marked persistent (1) again.
 */
public class RelationshipSynchronizer {

    private final ElementMapping map;

    public RelationshipSynchronizer(ElementMapping map) {
        this.map = map;
    }

    public void setOptions(SyncOptions options) {
    }

    public void initialize() {
        Project p = map.getProject();
        for (MetaElementBase a : MetaElementBase.ofKind(p, "Association")) {
            Model detail = ModelDetails.getDetail(a, "ORMAssociationDetail", p);
            // Only value 1 is demoted; associations with any other value keep it.
            if (detail.getModelPropertyAsInt("persistable") == 1) {
                ((MetaElementBase) detail).setModelPropertyAsInt("persistable", 2);
            }
        }
    }

    /**
     * The association's from end is the class of the key's from table (whose key it refers to),
     * its to end the class of the table that holds it; a new association's ends take the key's
     * multiplicities.
     */
    public void synchronizeForeignKey(Map tableClassMap, MetaSimpleRelationship fk) {
        MetaElementBase one = (MetaElementBase) tableClassMap.get(fk.getSource());
        MetaElementBase many = (MetaElementBase) tableClassMap.get(fk.getTarget());
        // A key whose tables have no mapped class is skipped entirely, which leaves any
        // association it had at 2.
        if (one == null || many == null) {
            return;
        }
        Project p = map.getProject();
        MetaElementBase end = (MetaElementBase) fk.getModelPropertyAsMetaModelElement("relationshipEndModel");
        MetaElementBase a;
        // The key remembers its association through the end stored in relationshipEndModel. If
        // that end is unset or can no longer be found in the project, a new association is created
        // and linked back from the key and from an ORM end detail.
        if (end == null || p.findElement(end.getId()) == null) {
            a = (MetaElementBase) p.createModelElement("Association");
            fk.setModelPropertyAsMetaModelElement("relationshipEndModel", a.getFrom());
            MetaModelElement orm = p.createModelElement("ORMAssociationEndDetail");
            a.getFrom().setModelPropertyAsCompositeMetaModelElement("ormDetail", orm);
            orm.setModelPropertyAsMetaModelElement("foreignKeyModel", fk);
            a.getFrom().setName(lowerFirst(one.getName()));
            a.getTo().setName(lowerFirst(many.getName()));
            String from = fk.getModelPropertyAsStringSelection("fromMultiplicity");
            String to = fk.getModelPropertyAsStringSelection("toMultiplicity");
            // Empty multiplicities fall back to "1" on the from end and "*" on the to end, so a
            // key with none set gives a one-to-many association.
            a.getFrom().setModelPropertyAsStringSelection("multiplicity", from.isEmpty() ? "1" : from);
            a.getTo().setModelPropertyAsStringSelection("multiplicity", to.isEmpty() ? "*" : to);
        } else {
            a = (MetaElementBase) end.getAssociation();
        }
        // Classifiers are set on both paths, so an existing association follows its tables when
        // they now map to other classes.
        a.getFrom().setClassifier(one);
        a.getTo().setClassifier(many);
        ((MetaElementBase) ModelDetails.getDetail(a, "ORMAssociationDetail", p)).setModelPropertyAsInt("persistable", 1);
        map.getResultClasses().add(a);
    }

    private static String lowerFirst(String s) {
        // Turns "Customer" into "customer"; an empty name is returned unchanged instead of failing
        // on charAt(0).
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
