package app.menu;

/**
 * The layer service of a ModelContainer.
 */
public interface LayerService {
}
