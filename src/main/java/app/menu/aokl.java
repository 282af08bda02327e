/*
 * Model element importer fixed to type "Event"; nothing is overridden.
 */
package app.menu;

/**
 * Imports an event (IEvent).
 */
public class aokl extends ModelElementImporter {

    public aokl() {
        super("Event");
    }
}
