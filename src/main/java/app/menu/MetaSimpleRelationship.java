/*
 * A relation that also has a source and a target, setters that take classifiers, and deletion
 * within a given context.
 */
package app.menu;

/**
 * A relationship from one element to another, such as a generalization or a foreign key: its
 * properties "from" and "to" hold the ids of the two elements.
 */
public interface MetaSimpleRelationship extends MetaRelation {

    MetaModelElement getFromElement();

    void setFromElement(MetaClassifier from);

    void setToElement(MetaClassifier to);

    Object getSource();

    Object getTarget();

    void delete(Object context);
}
