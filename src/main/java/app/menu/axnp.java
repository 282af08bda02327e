/*
 * Arrowhead given only its type name, with no parts passed.
 */
package app.menu;

/**
 * Arrowhead "None": nothing.
 */
public class axnp extends ArrowHead {

    public axnp(String typeName) {
        super(typeName);
    }
}
