/*
 * Model element importer fixed to type "Part"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a part or block (IPart, IBlock).
 */
public class aokx extends ModelElementImporter {

    public aokx() {
        super("Part");
    }
}
