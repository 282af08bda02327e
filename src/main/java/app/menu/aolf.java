/*
 * Model element importer fixed to type "UseCase"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a use case (IUseCase).
 */
public class aolf extends ModelElementImporter {

    public aolf() {
        super("UseCase");
    }
}
