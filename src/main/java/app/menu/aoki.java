/*
 * Model element importer fixed to type "ComponentInstance"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a component instance (IComponentInstance).
 */
public class aoki extends ModelElementImporter {

    public aoki() {
        super("ComponentInstance");
    }
}
