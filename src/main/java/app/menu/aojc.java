/*
 * Passes "Component" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a component (CGIComponent).
 */
public class aojc extends GraphicImporter {

    public aojc() {
        super("Component");
    }
}
