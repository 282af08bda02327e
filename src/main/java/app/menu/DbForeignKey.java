/*
 * A foreign-key view whose two ends are set separately as MetaClassifier tables.
 */
package app.menu;

/** A foreign key from the referenced table to the referencing table. */
public interface DbForeignKey extends MetaModelElementView {

    void setReferencingTable(MetaClassifier table);

    void setReferencedTable(MetaClassifier table);
}
