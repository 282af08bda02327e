/*
 * Model element importer fixed to type "TemplateParameter"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a template parameter (ITemplateParameter).
 */
public class aold extends ModelElementImporter {

    public aold() {
        super("TemplateParameter");
    }
}
