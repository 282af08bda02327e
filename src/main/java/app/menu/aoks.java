/*
 * Model element importer fixed to type "Node"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a node (INode).
 */
public class aoks extends ModelElementImporter {

    public aoks() {
        super("Node");
    }
}
