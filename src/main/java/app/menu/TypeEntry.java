package app.menu;

/**
 * An entry of a TypeTable.
 */
public interface TypeEntry {
}
