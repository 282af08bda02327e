/*
 * Contract for an element listed in a change table: its identity and the row index that links it
 * back to the table.
 */
package app.menu;

/** A change element, as a row of the change tables refers to it. */
interface ModelObject {

    String getName();

    String getType();

    String getReferenceId();

    /** The row of the change table that shows it. */
    int getIndex();

    void setIndex(int index);
}
