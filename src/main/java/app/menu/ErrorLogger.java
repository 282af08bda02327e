/*
 * Passes reported throwables on to ErrorLog.report, which logs them at WARNING.
 */
package app.menu;

/**
 * The error log under the name the Eclipse bridge calls: the one body is ErrorLog's.
 */
public class ErrorLogger {

    public static void report(Throwable t) {
        ErrorLog.report(t);
    }
}
