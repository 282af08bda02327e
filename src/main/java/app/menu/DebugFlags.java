/*
 * Holds one global switch, false by default; being public and non-final, any code may flip it at
 * run time.
 */
package app.menu;

/**
 * Debug switches. With {@code enabled} set, the Eclipse bridge shows a parse failure's stack trace
 * in a dialog instead of logging it; it is off.
 */
public class DebugFlags {

    public static boolean enabled = false;
}
