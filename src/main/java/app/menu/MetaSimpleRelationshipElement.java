/*
 * Reads its endpoints straight from the "from" and "to" properties and passes every other
 * operation to the ORM view of the same item.
 */
package app.menu;

/**
 * The plug-in model's view of a relationship from one element to another (see
 * MetaSimpleRelationship). The ORM's reading of it is the ORM view's of the same element.
 */
public class MetaSimpleRelationshipElement extends MetaModelElement implements MetaSimpleRelationship {

    public MetaSimpleRelationshipElement(ModelItem item) {
        super(item, null);
    }

    public MetaModelElement getFromModelElement() {
        return getModelPropertyAsMetaModelElement("from");
    }

    public MetaModelElement getToModelElement() {
        return getModelPropertyAsMetaModelElement("to");
    }

    /**
     * Not kept in a field: each call asks MetaElementBase.of for the view of this item in the
     * current repository.
     */
    private MetaElementBase orm() {
        return MetaElementBase.of(getModelRepository(), item);
    }

    /**
     * Unlike getFromModelElement, this answer comes from the ORM view, not from the "from"
     * property.
     */
    public MetaModelElement getFromElement() {
        return orm().getFromElement();
    }

    public void setFromElement(MetaClassifier from) {
        orm().setFromElement(from);
    }

    public void setToElement(MetaClassifier to) {
        orm().setToElement(to);
    }

    public Object getSource() {
        return orm().getSource();
    }

    public Object getTarget() {
        return orm().getTarget();
    }

    public void delete(Object context) {
        orm().delete(context);
    }
}
