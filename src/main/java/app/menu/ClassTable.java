/*
 * Exposes the class table's entries as an array of ClassEntry.
 */
package app.menu;

/**
 * The table of classes of a ModelHolder's context.
 */
public interface ClassTable {

    ClassEntry[] getEntries();
}
