package app.menu;

/**
 * The entry of a data object in its source.
 */
public interface DataObjectEntry {
}
