/*
 * Passes "Package" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a package (CGIPackage).
 */
public class aojs extends GraphicImporter {

    public aojs() {
        super("Package");
    }
}
