package app.menu;

/**
 * The layout service of a ModelContainer.
 */
public interface LayoutService {
}
