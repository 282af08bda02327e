package app.menu;

/**
 * An entry of a ClassTable.
 */
public interface ClassEntry {
}
