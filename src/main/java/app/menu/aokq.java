/*
 * Model element importer fixed to type "InteractionOperand"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an interaction operand (IInteractionOperand).
 */
public class aokq extends ModelElementImporter {

    public aokq() {
        super("InteractionOperand");
    }
}
