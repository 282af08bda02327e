/*
 * Model element importer fixed to type "Parameter"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an argument (IArgument) as a parameter.
 */
public class aokw extends ModelElementImporter {

    public aokw() {
        super("Parameter");
    }
}
