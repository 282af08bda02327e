package app.menu;

/**
 * A relationship from one element to another, such as a generalization: its properties "from"
 * and "to" hold the ids of the two elements.
 */
public class MetaSimpleRelationship extends MetaElement {

    public MetaSimpleRelationship(ModelItem item) {
        super(item);
    }

    public MetaElement getFromModelElement() {
        return getModelPropertyAsMetaModelElement("from");
    }

    public MetaElement getToModelElement() {
        return getModelPropertyAsMetaModelElement("to");
    }
}
