/*
 * Passes "ComponentInstance" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a component instance (CGIComponentInstance).
 */
public class aojd extends GraphicImporter {

    public aojd() {
        super("ComponentInstance");
    }
}
