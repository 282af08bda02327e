/*
 * Checked exception that carries only a message.
 */
package app.menu;

/**
 * A Java source file that could not be parsed.
 */
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
