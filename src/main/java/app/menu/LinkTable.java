/*
 * Exposes a context's link table as an array of entries.
 */
package app.menu;

/**
 * The table of links of a ModelHolder's context.
 */
public interface LinkTable {

    LinkEntry[] getEntries();
}
