/*
 * A column view whose one added operation sets its ordinal position.
 */
package app.menu;

/** A table column as the mapping sets it. */
public interface ColumnModel extends MetaModelElementView {

    void setOrdinal(int ordinal);
}
