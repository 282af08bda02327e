/*
 * Gives a diagram table's entries as two arrays: the main entries and the secondary ones.
 */
package app.menu;

/**
 * The table of diagrams of a ModelHolder's context, and of the secondary ones.
 */
public interface DiagramTable {

    DiagramEntry[] getEntries();

    DiagramEntry[] getSecondaryEntries();
}
