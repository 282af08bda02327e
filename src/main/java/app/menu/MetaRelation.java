/*
 * Adds the two endpoint elements of a relationship to the element view.
 */
package app.menu;

/** A relationship between two elements. */
public interface MetaRelation extends MetaModelElementView {

    String getId();

    MetaModelElement getFromModelElement();

    MetaModelElement getToModelElement();
}
