/*
 * Model element importer fixed to type "Message"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a message (IMessage).
 */
public class aokr extends ModelElementImporter {

    public aokr() {
        super("Message");
    }
}
