package app.menu;

/**
 * The script service of a ModelContainer.
 */
public interface ScriptService {
}
