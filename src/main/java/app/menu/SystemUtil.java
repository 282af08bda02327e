package app.menu;

/**
 * Facts about the platform the program runs on.
 */
public class SystemUtil {

    public static boolean isLinux() {
        return "Linux".equals(System.getProperty("os.name"));
    }

    /** Another Unix: not Linux, Windows or Mac OS, which have look and feels of their own. */
    public static boolean isAltLookAndFeelPlatform() {
        String os = System.getProperty("os.name");
        return !isLinux() && !os.startsWith("Windows") && !os.startsWith("Mac");
    }
}
