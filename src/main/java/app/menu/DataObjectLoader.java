package app.menu;

/**
 * The loader that makes a data object.
 */
public interface DataObjectLoader {
}
