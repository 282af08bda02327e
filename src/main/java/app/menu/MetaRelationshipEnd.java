package app.menu;

/**
 * An end of a relationship: a child of the relationship whose kind ends in "End" and whose
 * property "modelElement" holds the id of the element it is attached to. The relationship's first
 * end is its from end.
 */
public class MetaRelationshipEnd extends MetaElement {

    public MetaRelationshipEnd(ModelItem item) {
        super(item);
    }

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
        return getModelPropertyAsMetaModelElement("modelElement");
    }
}
