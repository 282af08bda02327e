/*
 * Holds the install folder, taken from user.dir when the class loads.
 */
package app.menu;

/**
 * Where the program is installed: the folder it was started from.
 */
public class AppPaths {

    public static String installDir = System.getProperty("user.dir");
}
