/*
 * Model element importer fixed to type "DefaultTransition"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a default transition (IDefaultDrvdTrans).
 */
public class aoko extends ModelElementImporter {

    public aoko() {
        super("DefaultTransition");
    }
}
