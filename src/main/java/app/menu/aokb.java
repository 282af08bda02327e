/*
 * Model element importer fixed to type "AssociationRole"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an association role (IAssociationRole).
 */
public class aokb extends ModelElementImporter {

    public aokb() {
        super("AssociationRole");
    }
}
