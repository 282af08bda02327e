/*
 * Passes "Arrow" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports an arrow (CGIArrow).
 */
public class aoiu extends GraphicImporter {

    public aoiu() {
        super("Arrow");
    }
}
