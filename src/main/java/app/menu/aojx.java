/*
 * Graphic importer fixed to type name "Transition"; all behaviour is inherited from
 * GraphicImporter.
 */
package app.menu;

/**
 * Imports the line of a transition (CGITrans).
 */
public class aojx extends GraphicImporter {

    public aojx() {
        super("Transition");
    }
}
