package app.menu;

/** A class or a table with the association ends and relationships that start at it. */
public interface MetaClassifier extends MetaModelElement {

    MetaRelationshipEnd[] toFromRelationshipEndArray();

    MetaSimpleRelationship[] toFromRelationshipArray();
}
