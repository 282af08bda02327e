/*
 * Passes "Box" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports a box (CGIBox).
 */
public class aoiz extends GraphicImporter {

    public aoiz() {
        super("Box");
    }
}
