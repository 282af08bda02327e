package app.menu;

/**
 * An item that reverse engineering can bring into the model.
 */
public interface ImportedItem {
}
