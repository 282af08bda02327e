/*
 * Works with an ElementMapping that maps classes to tables: isStale tells whether an association
 * joins two mapped entity beans, and findStale returns the foreign key for it, reusing the one
 * recorded in the from end's ORM detail or building and recording a new one. Each key returned is
 * added to the mapping's result classes.
 */
package app.menu;

import java.util.List;

/**
 * Finds the foreign key that an association between two entity beans keeps: the key of its from
 * end, made when it has none, from the from end's table to the to end's table, with a column in
 * the latter for each primary key column of the former.
 */
public class AssociationRemover {

    private final ElementMapping map;

    public AssociationRemover(ElementMapping map, List tables, List foreignKeys) {
        this.map = map;
    }

    /** An association between two entity beans that have tables. */
    public boolean isStale(AssociationElement association) {
        MetaElementBase a = view(association);
        // Both ends must be classes stereotyped "Entity Bean" that have a table.
        return isBean(a.getFromModelElement()) && isBean(a.getToModelElement());
    }

    private boolean isBean(MetaElementBase c) {
        return c != null && c.getItem().getStereotypes().contains("Entity Bean") && map.tableOf(c) != null;
    }

    public Object findStale(AssociationElement association) {
        MetaElementBase a = view(association);
        Project p = map.getProject();
        MetaElementBase orm = (MetaElementBase) ModelDetails.getDetail(a.getFrom(), "ORMAssociationEndDetail", p);
        MetaElementBase fk = orm.getModelPropertyAsMetaModelElement("foreignKeyModel");
        // The recorded key is reused only when it still exists in the project; a key no longer
        // found is rebuilt.
        if (fk == null || p.findElement(fk.getId()) == null) {
            MetaElementBase one = map.tableOf(a.getFromModelElement());
            MetaElementBase many = map.tableOf(a.getToModelElement());
            fk = (MetaElementBase) p.createModelElement("DBForeignKey");
            // The from end's table references the to end's table; both ends' multiplicities are
            // copied onto the key.
            fk.setReferencingTable(one);
            fk.setReferencedTable(many);
            fk.setModelPropertyAsStringSelection("fromMultiplicity", a.getFrom().getModelPropertyAsStringSelection("multiplicity"));
            fk.setModelPropertyAsStringSelection("toMultiplicity", a.getTo().getModelPropertyAsStringSelection("multiplicity"));
            fk.setModelPropertyAsMetaModelElement("relationshipEndModel", a.getFrom());
            orm.setModelPropertyAsMetaModelElement("foreignKeyModel", fk);
            // For each primary key column of the from table, say "id" on table Order, the to table
            // gets column Order_id of the same type, with a constraint pointing at that key
            // column.
            for (MetaModelElement key : one.toChildrenArray("DBColumn")) {
                if (key.getModelPropertyAsBoolean("primaryKey")) {
                    MetaModelElement column = ColumnFactory.create(many);
                    column.setName(one.getName() + "_" + key.getName());
                    column.setModelPropertyAsInt("type", key.getModelPropertyAsInt("type"));
                    MetaModelElement constraint = p.createModelElement("DBForeignKeyConstraint");
                    constraint.setModelPropertyAsMetaModelElement("foreignKey", fk);
                    constraint.setModelPropertyAsMetaModelElement("refColumn", key);
                    column.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints").addMetaModelElement(constraint);
                }
            }
        }
        // Runs for reused and new keys alike.
        map.getResultClasses().add(fk);
        return fk;
    }

    private MetaElementBase view(AssociationElement association) {
        return MetaElementBase.of(map.getProject(), MetaElementBase.itemOf(association));
    }
}
