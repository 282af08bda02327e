package app.menu;

/**
 * The preference service of a ModelContainer.
 */
public interface PreferenceService {
}
