/*
 * Eager singleton that passes through to the AppSettings and Preferences singletons, so callers
 * reach program-wide services from one place.
 */
package app.menu;

/**
 * Gives the program-wide services to code that has no other way to reach them.
 */
public class ApplicationContext {

    private static final ApplicationContext instance = new ApplicationContext();

    public static ApplicationContext getInstance() {
        return instance;
    }

    public AppSettings getSettings() {
        return AppSettings.getInstance();
    }

    public Preferences getPreferences() {
        return Preferences.getInstance();
    }
}
