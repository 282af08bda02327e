/*
 * Passes "Class" to GraphicImporter, the same name that aoja passes.
 */
package app.menu;

/**
 * Imports the shape of a basic class (CGIBasicClass).
 */
public class aoix extends GraphicImporter {

    public aoix() {
        super("Class");
    }
}
