/*
 * Holds one static flag, false until it is set. setEnabled swaps it under the class lock and
 * returns the previous value.
 */
package app.menu;

/** Whether model changes are validated while they are made. */
public class ValidationSettings {

    private static boolean enabled;

    /** Sets the flag and gives its old value. */
    public static synchronized boolean setEnabled(boolean on) {
        boolean old = enabled;
        enabled = on;
        return old;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
