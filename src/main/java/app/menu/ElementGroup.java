/*
 * A named group of change elements, given as an array.
 */
package app.menu;

/** A named group of changed elements. */
interface ElementGroup {

    String getName();

    Element[] getElements();
}
