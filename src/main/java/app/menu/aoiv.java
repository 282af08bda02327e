/*
 * Passes "Association" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the line of an association end (CGIAssociationEnd).
 */
public class aoiv extends GraphicImporter {

    public aoiv() {
        super("Association");
    }
}
