package app.menu;

/**
 * The document service of a ModelContainer.
 */
public interface DocumentService {
}
