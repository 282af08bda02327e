/*
 * Lets a changed element hand out its changed children as ModelObjects.
 */
package app.menu;

/** An element with changed children. */
interface ChildrenElement {

    ModelObject[] getChildren();
}
