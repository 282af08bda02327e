/*
 * Model element importer fixed to type "InformationFlow"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an information flow (IInformationFlow).
 */
public class aokn extends ModelElementImporter {

    public aokn() {
        super("InformationFlow");
    }
}
