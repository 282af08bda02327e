/*
 * Passes "CombinedFragment" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of an interaction operator (CGIMscInteractionOperator).
 */
public class aojn extends GraphicImporter {

    public aojn() {
        super("CombinedFragment");
    }
}
