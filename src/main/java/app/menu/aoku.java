/*
 * Model element importer fixed to type "Operation"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an operation, constructor, destructor, triggered operation or reception.
 */
public class aoku extends ModelElementImporter {

    public aoku() {
        super("Operation");
    }
}
