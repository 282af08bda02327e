/*
 * Classifies the operating system from the "os.name" property and starts external processes.
 */
package app.menu;

import java.io.IOException;

/**
 * The operating system the program runs on, and running outside programs.
 */
public class SystemUtil {

    /**
     * Lowercased once at class load. A missing property gives "", which makes isWindows and isMac
     * false and isUnix true.
     */
    private static final String OS = System.getProperty("os.name", "").toLowerCase();

    public static boolean isWindows() {
        return OS.startsWith("windows");
    }

    public static boolean isMac() {
        return OS.startsWith("mac");
    }

    /** Linux and the other Unix systems, Mac OS X apart. */
    public static boolean isUnix() {
        return !isWindows() && !isMac();
    }

    public static boolean isLinux() {
        // Reads the property again and needs the exact, case-sensitive "Linux", so "SunOS" counts
        // as Unix but not as Linux.
        return "Linux".equals(System.getProperty("os.name"));
    }

    /** Another Unix than Linux: Linux, Windows and Mac OS have look and feels of their own. */
    public static boolean isAltLookAndFeelPlatform() {
        return isUnix() && !isLinux();
    }

    public static Process exec(String[] command) throws IOException {
        // Runs the command array directly, without a shell.
        return Runtime.getRuntime().exec(command);
    }
}
