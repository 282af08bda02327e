/*
 * An abstract end-like element that also answers which association ends and simple relationships
 * refer to it.
 */
package app.menu;

/**
 * A class or a table with the association ends and relationships that start at it. It is a class
 * over the ORM view (MetaElementBase), as the mapping takes a classifier, like an end, where it
 * takes a MetaModelElement.
 */
public abstract class MetaClassifier extends MetaRelationshipEnd {

    protected MetaClassifier(ModelItem item) {
        super(item);
    }

    public abstract MetaRelationshipEnd[] toFromRelationshipEndArray();

    public abstract MetaSimpleRelationship[] toFromRelationshipArray();
}
