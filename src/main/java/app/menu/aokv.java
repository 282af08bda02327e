/*
 * Model element importer fixed to type "Package"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a subsystem (ISubsystem) as a package.
 */
public class aokv extends ModelElementImporter {

    public aokv() {
        super("Package");
    }
}
