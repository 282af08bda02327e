/*
 * Lets code holding a reference reach the element it points to.
 */
package app.menu;

/** The element that a reference leads to. */
public interface ModelElementRef {

    MetaObject getTarget();
}
