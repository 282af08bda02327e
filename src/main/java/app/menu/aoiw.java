/*
 * Passes "AssociationRole" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the line of an association role (CGIAssociationRole).
 */
public class aoiw extends GraphicImporter {

    public aoiw() {
        super("AssociationRole");
    }
}
