/*
 * Passes "Lifeline" to GraphicImporter, the same name that aojb passes.
 */
package app.menu;

/**
 * Imports the column of a lifeline in a sequence diagram (CGIMscColumnCR).
 */
public class aojk extends GraphicImporter {

    public aojk() {
        super("Lifeline");
    }
}
