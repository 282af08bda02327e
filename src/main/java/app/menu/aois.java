/*
 * Passes "Action" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of an action state (CGIActionState).
 */
public class aois extends GraphicImporter {

    public aois() {
        super("Action");
    }
}
