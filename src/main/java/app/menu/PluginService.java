package app.menu;

/**
 * The plugin service of a ModelContainer.
 */
public interface PluginService {
}
