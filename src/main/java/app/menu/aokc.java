/*
 * Model element importer fixed to type "Attribute"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an attribute (IAttribute).
 */
public class aokc extends ModelElementImporter {

    public aokc() {
        super("Attribute");
    }
}
