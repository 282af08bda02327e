/*
 * Passes "Port" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a port connector (CGIPortConnector).
 */
public class aoju extends GraphicImporter {

    public aoju() {
        super("Port");
    }
}
