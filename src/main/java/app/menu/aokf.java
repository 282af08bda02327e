/*
 * Model element importer fixed to type "CombinedFragment"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a combined fragment (ICombinedFragment).
 */
public class aokf extends ModelElementImporter {

    public aokf() {
        super("CombinedFragment");
    }
}
