/*
 * Sends every error call to one java.util.logging Logger named "app.menu". The many method names
 * all lead to four bodies. log(Throwable) writes at WARNING with the stack trace attached, and
 * debug writes at FINE. log(String) writes at INFO, and warn writes at WARNING. The string
 * overloads of error and logError, and e, lead to WARNING. The other string names lead to INFO.
 */
package app.menu;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's error log.
 */
public class ErrorLog {

    private static final Logger LOG = Logger.getLogger("app.menu");

    public static void log(Throwable t) {
        // String.valueOf gives "null" for a null throwable instead of throwing, so the record
        // still gets a message.
        LOG.log(Level.WARNING, String.valueOf(t), t);
    }

    public static void report(Throwable t) {
        log(t);
    }

    public static void debug(Throwable t) {
        LOG.log(Level.FINE, String.valueOf(t), t);
    }

    public static void logException(Throwable t) {
        log(t);
    }

    public static void logTrace(Throwable t) {
        log(t);
    }

    public static void log(String message) {
        LOG.info(message);
    }

    public static void warn(String message) {
        LOG.warning(message);
    }

    public static void error(String message) {
        warn(message);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void info(String message) {
        log(message);
    }

    public static void exception(Throwable t) {
        log(t);
    }

    public static void logInfo(String message) {
        log(message);
    }

    public static void e(String message) {
        error(message);
    }

    public static void logError(Throwable t) {
        log(t);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void error(Throwable t) {
        log(t);
    }

    /** Turns the log's output on or off. */
    public static void setEnabled(boolean on) {
        // A null level makes the logger inherit its parent's level again, while OFF drops every
        // record.
        LOG.setLevel(on ? null : Level.OFF);
    }
}
