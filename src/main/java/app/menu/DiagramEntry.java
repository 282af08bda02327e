package app.menu;

/**
 * An entry of a DiagramTable.
 */
public interface DiagramEntry {
}
