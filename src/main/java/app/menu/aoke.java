/*
 * Model element importer fixed to type "Lifeline"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a classifier role (IClassifierRole) as a lifeline.
 */
public class aoke extends ModelElementImporter {

    public aoke() {
        super("Lifeline");
    }
}
