/*
 * Passes "State" to GraphicImporter, the same name that aojv passes.
 */
package app.menu;

/**
 * Imports the shape of a block state (CGIBlockState).
 */
public class aoiy extends GraphicImporter {

    public aoiy() {
        super("State");
    }
}
