/*
 * Reads both flags from AppSettings on every call instead of caching them, giving false when a
 * flag is not set.
 */
package app.menu;

/**
 * Whether the program runs inside a host IDE (integration mode) or docks its panes into the host's
 * windows (window integration mode). Both come from the settings and are off for the desktop
 * program.
 */
public class Environment {

    public static boolean isIntegrationMode() {
        return AppSettings.getInstance().getBoolean("integrationMode", false);
    }

    public static boolean isWindowIntegrationMode() {
        return AppSettings.getInstance().getBoolean("windowIntegrationMode", false);
    }
}
