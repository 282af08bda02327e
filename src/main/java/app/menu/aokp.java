/*
 * Model element importer fixed to type "InteractionUse"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an interaction occurrence (IInteractionOccurrence).
 */
public class aokp extends ModelElementImporter {

    public aokp() {
        super("InteractionUse");
    }
}
