/*
 * Model element importer fixed to type "State"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a state or reference activity (IState, IReferenceActivity).
 */
public class aokz extends ModelElementImporter {

    public aokz() {
        super("State");
    }
}
