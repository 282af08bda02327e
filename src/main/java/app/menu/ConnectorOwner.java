/*
 * Lets callers fetch an element's changed connectors as an untyped array.
 */
package app.menu;

/** An element with changed connectors. */
interface ConnectorOwner {

    Object[] getConnectors();
}
