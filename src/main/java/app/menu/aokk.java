/*
 * Model element importer fixed to type "Dependency"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a dependency (IDependency).
 */
public class aokk extends ModelElementImporter {

    public aokk() {
        super("Dependency");
    }
}
