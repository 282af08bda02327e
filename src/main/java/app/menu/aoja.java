/*
 * Passes "Class" to GraphicImporter, the same name that aoix passes.
 */
package app.menu;

/**
 * Imports the shape of a class (CGIClass).
 */
public class aoja extends GraphicImporter {

    public aoja() {
        super("Class");
    }
}
