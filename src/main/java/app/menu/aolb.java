/*
 * Model element importer fixed to type "Swimlane"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a swimlane (ISwimlane).
 */
public class aolb extends ModelElementImporter {

    public aolb() {
        super("Swimlane");
    }
}
