/*
 * Passes "Node" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a node (CGINode).
 */
public class aojq extends GraphicImporter {

    public aojq() {
        super("Node");
    }
}
