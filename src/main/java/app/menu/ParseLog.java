/*
 * Sends both warnings and errors to ErrorLog.warn, so the log itself keeps nothing.
 */
package app.menu;

/** The warnings and errors of reading entity files and building the model from them. */
public class ParseLog {

    public void warn(String message) {
        ErrorLog.warn(message);
    }

    public void error(String message) {
        ErrorLog.warn(message);
    }
}
