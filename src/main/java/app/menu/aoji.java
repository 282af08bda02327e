/*
 * Passes "Message" to GraphicImporter, the same name that aojp passes.
 */
package app.menu;

/**
 * Imports the label of a message (CGIMessageLabel).
 */
public class aoji extends GraphicImporter {

    public aoji() {
        super("Message");
    }
}
