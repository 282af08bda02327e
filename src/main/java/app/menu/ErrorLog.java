package app.menu;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's error log.
 */
public class ErrorLog {

    private static final Logger LOG = Logger.getLogger("app.menu");

    public static void log(Throwable t) {
        LOG.log(Level.WARNING, String.valueOf(t), t);
    }

    public static void report(Throwable t) {
        log(t);
    }
}
