package app.menu;

/** A generalization or a foreign key: a relationship from one element to another. */
public interface MetaSimpleRelationship extends MetaRelation {

    MetaModelElement getFromElement();

    void setFromElement(MetaClassifier from);

    void setToElement(MetaClassifier to);

    Object getSource();

    Object getTarget();

    void delete(Object context);
}
