/*
 * Passes "Message" to GraphicImporter, the same name that aoji passes.
 */
package app.menu;

/**
 * Imports the line of a message in a sequence diagram (CGIMscMessage).
 */
public class aojp extends GraphicImporter {

    public aojp() {
        super("Message");
    }
}
