/*
 * Passes "InteractionOperand" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of an interaction operand (CGIMscInteractionOperand).
 */
public class aojm extends GraphicImporter {

    public aojm() {
        super("InteractionOperand");
    }
}
