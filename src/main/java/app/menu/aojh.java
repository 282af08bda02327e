/*
 * Passes "Generalization" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the line of an inheritance (CGIInheritance).
 */
public class aojh extends GraphicImporter {

    public aojh() {
        super("Generalization");
    }
}
