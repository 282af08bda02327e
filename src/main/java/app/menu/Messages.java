/*
 * A single shared text source in which every lookup returns its key unchanged. The several method
 * names all come down to getString, and format passes the pattern to java.text.MessageFormat.
 */
package app.menu;

import java.text.MessageFormat;

/**
 * User-visible texts. The program's texts are written in English in the code and serve as their
 * own keys, so a key is shown as it is.
 */
public class Messages {

    private static final Messages instance = new Messages();

    public static Messages getInstance() {
        return instance;
    }

    public String getString(String key) {
        return key;
    }

    public String getText(String key) {
        return getString(key);
    }

    public String format(String pattern, String[] args) {
        // MessageFormat fills {0}, {1}…: "Found {0} items" with "3" gives "Found 3 items"; an
        // apostrophe in a pattern quotes text, so a literal one must be written twice.
        return MessageFormat.format(getString(pattern), (Object[]) args);
    }

    public String translate(String key) {
        return getString(key);
    }

    public String translate(String pattern, Object arg) {
        // String.valueOf turns a null argument into the text "null".
        return format(pattern, new String[] { String.valueOf(arg) });
    }

    public static Messages get() {
        return instance;
    }

    public String text(String key) {
        return getString(key);
    }
}
