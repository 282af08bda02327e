/*
 * Model element importer fixed to type "Generalization"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a generalization (IGeneralization).
 */
public class aokm extends ModelElementImporter {

    public aokm() {
        super("Generalization");
    }
}
