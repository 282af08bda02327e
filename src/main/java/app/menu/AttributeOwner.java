/*
 * Lets a changed element hand over its changed attributes as a plain Object array.
 */
package app.menu;

/** An element with changed attributes. */
interface AttributeOwner {

    Object[] getAttributes();
}
