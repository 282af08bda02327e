/*
 * Passes "Text" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports a free text (CGIFreeText).
 */
public class aojf extends GraphicImporter {

    public aojf() {
        super("Text");
    }
}
