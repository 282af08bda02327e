package app.menu;

/**
 * The dialog service of a ModelContainer.
 */
public interface DialogService {
}
