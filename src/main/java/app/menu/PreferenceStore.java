package app.menu;

import java.util.Set;

/**
 * Which menu entries ("Menu/...") and toolbar buttons ("Toolbar/...") are shown. Every key is
 * visible unless the settings list it as hidden.
 */
public class PreferenceStore {

    private static PreferenceStore instance;

    final Set<String> hidden = AppSettings.getInstance().getList("hidden");

    public static synchronized PreferenceStore getInstance(boolean create) {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public static PreferenceStore getInstance() {
        return getInstance(true);
    }

    public boolean isVisible(String key) {
        return !hidden.contains(key);
    }

    public boolean isEnabled(String key) {
        return isVisible(key);
    }

    public boolean getBoolean(String key) {
        return isVisible(key);
    }
}
