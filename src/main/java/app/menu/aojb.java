/*
 * Passes "Lifeline" to GraphicImporter, the same name that aojk passes.
 */
package app.menu;

/**
 * Imports the shape of a classifier role (CGIClassifierRole).
 */
public class aojb extends GraphicImporter {

    public aojb() {
        super("Lifeline");
    }
}
