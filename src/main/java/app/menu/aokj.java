/*
 * Model element importer fixed to type "Pseudostate"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a connector, branch, history connector or fork.
 */
public class aokj extends ModelElementImporter {

    public aokj() {
        super("Pseudostate");
    }
}
