package app.menu;

/** A foreign key from the referenced table to the referencing table. */
public interface DbForeignKey extends MetaModelElement {

    void setReferencingTable(MetaClassifier table);

    void setReferencedTable(MetaClassifier table);
}
