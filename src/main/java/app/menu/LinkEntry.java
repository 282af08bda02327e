package app.menu;

/**
 * An entry of a LinkTable.
 */
public interface LinkEntry {
}
