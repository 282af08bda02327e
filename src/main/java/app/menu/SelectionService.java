package app.menu;

/**
 * The selection service of a ModelContainer.
 */
public interface SelectionService {
}
