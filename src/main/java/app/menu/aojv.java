/*
 * Passes "State" to GraphicImporter, the same name that aoiy passes.
 */
package app.menu;

/**
 * Imports the shape of a state (CGIState).
 */
public class aojv extends GraphicImporter {

    public aojv() {
        super("State");
    }
}
