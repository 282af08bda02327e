/*
 * Built once from the association item: the constructor reads the name and multiplicity of the to
 * end and stores them through the inherited setters. Equality and hash depend only on the identity
 * of the item, so wrappers made separately for one association are equal.
 */
package app.menu;

/**
 * An association of the project under the name that the ERD and EJB synchronization gives it:
 * the association element, its role name and multiplicity taken from its to end.
 */
public class ProjectAssociation extends AssociationElement {

    private final Project project;
    private final ModelItem item;

    ProjectAssociation(Project p, ModelItem item) {
        project = p;
        this.item = item;
        MetaElementBase to = MetaElementBase.of(p, item).getTo();
        setName(to.getName());
        setMultiplicity(to.getModelPropertyAsStringSelection("multiplicity"));
    }

    public Project getProject() {
        return project;
    }

    public ModelItem getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProjectAssociation && ((ProjectAssociation) o).item == item;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }
}
