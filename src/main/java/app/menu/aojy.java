/*
 * Model element importer fixed to type "Actor"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an actor (IActor).
 */
public class aojy extends ModelElementImporter {

    public aojy() {
        super("Actor");
    }
}
