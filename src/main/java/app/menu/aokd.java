/*
 * Model element importer fixed to type "Class"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a class (IClass).
 */
public class aokd extends ModelElementImporter {

    public aokd() {
        super("Class");
    }
}
