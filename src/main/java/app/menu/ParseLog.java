package app.menu;

import java.util.ArrayList;
import java.util.List;

/** The warnings and errors of reading entity files and building the model from them. */
public class ParseLog {

    private final List<String> messages = new ArrayList<String>();

    public void warn(String message) {
        messages.add("Warning: " + message);
        ErrorLog.warn(message);
    }

    public void error(String message) {
        messages.add("Error: " + message);
        ErrorLog.warn(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
