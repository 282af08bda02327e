/*
 * Model element importer fixed to type "Link"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an object link (IObjectLink).
 */
public class aokt extends ModelElementImporter {

    public aokt() {
        super("Link");
    }
}
