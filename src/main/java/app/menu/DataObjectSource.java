package app.menu;

/**
 * Where a data object is read from.
 */
public interface DataObjectSource {
}
