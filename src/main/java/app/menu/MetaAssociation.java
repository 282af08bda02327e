/*
 * An association element seen through its two ends and the classifiers at each end.
 */
package app.menu;

/** An association with its two ends. */
public interface MetaAssociation extends MetaModelElementView {

    MetaRelationshipEnd getFrom();

    MetaRelationshipEnd getTo();

    MetaClassifier getFromModelElement();

    MetaClassifier getToModelElement();
}
