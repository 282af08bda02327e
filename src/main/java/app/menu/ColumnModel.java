package app.menu;

/** A table column as the mapping sets it. */
public interface ColumnModel extends MetaModelElement {

    void setOrdinal(int ordinal);
}
