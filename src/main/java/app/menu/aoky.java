/*
 * Model element importer fixed to type "Port"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a port (IPort).
 */
public class aoky extends ModelElementImporter {

    public aoky() {
        super("Port");
    }
}
