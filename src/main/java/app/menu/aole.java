/*
 * Model element importer fixed to type "Transition"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a transition (ITransition).
 */
public class aole extends ModelElementImporter {

    public aole() {
        super("Transition");
    }
}
