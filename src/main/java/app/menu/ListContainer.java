/*
 * Exposes an element's groups of changed elements.
 */
package app.menu;

/** An element with groups of changed elements. */
interface ListContainer {

    ElementGroup[] getGroups();
}
