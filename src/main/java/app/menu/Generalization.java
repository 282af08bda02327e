/*
 * Wraps a model item whose name is the general stereotype's name. The relationship's from end is
 * that stereotype, found in the same project.
 */
package app.menu;

/**
 * A generalization of a stereotype: a child of the specializing stereotype, named by the
 * stereotype it specializes.
 */
public class Generalization extends MetaSimpleRelationshipElement {

    Generalization(ModelItem item) {
        super(item);
    }

    /** The stereotype that is specialized. */
    public ModelNode getGeneral() {
        // The lookup goes by the item's name, so renaming the item changes which stereotype is
        // specialized.
        return Stereotype2.find(project(), item.getName());
    }

    @Override
    public MetaModelElement getFromModelElement() {
        return (MetaModelElement) getGeneral();
    }
}
