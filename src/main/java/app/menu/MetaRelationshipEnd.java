/*
 * Wraps the item of a relationship end: it finds its owning relationship, resolves the attached
 * element by id and passes association reads to the ORM view.
 */
package app.menu;

/**
 * An end of a relationship: a child of the relationship whose kind ends in "End" and whose
 * property "modelElement" holds the id of the element it is attached to (for an association end,
 * its class). The relationship's first end is its from end. The ORM's reading of an end, its
 * association, is the ORM view's (MetaElementBase) of the same element.
 */
public class MetaRelationshipEnd extends MetaModelElement {

    public MetaRelationshipEnd(ModelItem item) {
        super(item, null);
    }

    /**
     * Scans the owner's children for the first whose kind ends in "End" and compares that child
     * with this item by identity. With no owner, or no such child, the result is false. For
     * example, with ends A then B, A is the from end and B is not.
     */
    public boolean isFromEnd() {
        ModelItem owner = item.getOwner();
        if (owner != null) {
            for (ModelItem c : owner.getChildren()) {
                if (c.getKind().endsWith("End")) {
                    return c == item;
                }
            }
        }
        return false;
    }

    public MetaElement getRelationship() {
        return of(item.getOwner());
    }

    public MetaElement getModelElement() {
        // An unset property gives null without any lookup.
        String id = item.getProperty("modelElement");
        return id == null ? null : of(find(id));
    }

    public MetaAssociation getAssociation() {
        return MetaElementBase.of(getModelRepository(), item).getAssociation();
    }

    public void setClassifier(MetaClassifier classifier) {
        // Writes the same "modelElement" property that getModelElement reads back.
        setModelPropertyAsMetaModelElement("modelElement", classifier);
    }
}
