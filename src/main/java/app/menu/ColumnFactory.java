/*
 * Adds DBColumn children to a table element, each with its position number.
 */
package app.menu;

/** Makes the columns of a table. */
public class ColumnFactory {

    /** A new column of the table, last among its columns. */
    public static MetaModelElement create(MetaModelElement table) {
        MetaModelElement c = table.createChild("DBColumn");
        // The ordinal is zero-based and counted after the child exists: a table with two columns
        // gives its new third column ordinal 2.
        c.setModelPropertyAsInt("ordinal", table.toChildrenArray("DBColumn").length - 1);
        return c;
    }
}
