/*
 * Passes "Pseudostate" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a connector (CGIConnector).
 */
public class aoje extends GraphicImporter {

    public aoje() {
        super("Pseudostate");
    }
}
