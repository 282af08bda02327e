/*
 * Builds XML text in a StringBuilder. start leaves its tag open so that attribute calls can add to
 * it, and the next start, element or end first closes it with '>'. Attribute values and element
 * text are escaped. attribute belongs right after start or another attribute, and end names must
 * match their starts, since neither is checked.
 */
package app.menu;

/**
 * The XML text that an encoder writes.
 */
public class EncoderOutput {

    private final StringBuilder out = new StringBuilder();
    private boolean open;

    void start(String name) {
        close();
        out.append('<').append(name);
        open = true;
    }

    void attribute(String name, String value) {
        out.append(' ').append(name).append("=\"").append(escape(value)).append('"');
    }

    void element(String name, String text) {
        close();
        out.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
    }

    void end(String name) {
        close();
        out.append("</").append(name).append('>');
    }

    private void close() {
        if (open) {
            out.append('>');
            open = false;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
