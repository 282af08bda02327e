/*
 * Model element importer fixed to type "Component"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a component (IComponent).
 */
public class aokh extends ModelElementImporter {

    public aokh() {
        super("Component");
    }
}
