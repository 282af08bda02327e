package app.menu;

/**
 * The search service of a ModelContainer.
 */
public interface SearchService {
}
