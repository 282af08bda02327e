/*
 * Passes "InteractionUse" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of an interaction occurrence (CGIMscInteractionOccurrence).
 */
public class aojl extends GraphicImporter {

    public aojl() {
        super("InteractionUse");
    }
}
