/*
 * Passes "Comment" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of an annotation (CGIAnnotation).
 */
public class aoit extends GraphicImporter {

    public aoit() {
        super("Comment");
    }
}
