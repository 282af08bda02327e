/*
 * Model element importer fixed to type "AssociationEnd"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an association end (IAssociationEnd).
 */
public class aoka extends ModelElementImporter {

    public aoka() {
        super("AssociationEnd");
    }
}
