/*
 * Model element importer fixed to type "AssociationClass"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an association class (IAssociationClass).
 */
public class aojz extends ModelElementImporter {

    public aojz() {
        super("AssociationClass");
    }
}
