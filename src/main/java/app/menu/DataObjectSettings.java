package app.menu;

/**
 * The settings a data object is made with.
 */
public interface DataObjectSettings {
}
