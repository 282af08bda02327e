/*
 * Acts as one state on a ParseStack: each parse call handles one entry from pos and returns where
 * the next call should start, or -1 when the buffer ends before the entry is complete. Nested
 * dictionaries and arrays push their own state, and a closing '}' pops this one, so the stack
 * depth follows the nesting.
 */
package app.menu;

/**
 * Reads the body of a property-list dictionary, the root's and each nested one's, one
 * "key = value;" entry a step, up to its "}".
 */
public class RootParseState implements ParseHandler {

    private final PlistDict dict;

    public RootParseState(PlistDict dict) {
        this.dict = dict;
    }

    @Override
    public int parse(StringBuffer buf, int pos, ParseStack stack) {
        // Leading ';' characters are skipped here, which is why a value returns its end without
        // consuming the ';' that follows it.
        int i = skip(buf, pos, ';');
        if (i >= buf.length()) {
            return -1;
        }
        if (buf.charAt(i) == '}') {
            stack.pop();
            return i + 1;
        }
        int keyEnd = tokenEnd(buf, i);
        if (keyEnd < 0) {
            return -1;
        }
        int j = skip(buf, keyEnd, ' ');
        if (j >= buf.length()) {
            return -1;
        }
        // An empty key (a delimiter where the key should be) or a missing '=' logs a warning and
        // ends this dictionary, resuming just past the offending character.
        if (keyEnd == i || buf.charAt(j) != '=') {
            ErrorLog.warn("Property list: \"=\" expected after \"" + buf.substring(i, j) + "\"");
            stack.pop();
            return j + 1;
        }
        String key = text(buf, i, keyEnd);
        j = skip(buf, j + 1, ' ');
        if (j >= buf.length()) {
            return -1;
        }
        if (buf.charAt(j) == '{') {
            // The child is added to this dictionary before its state is pushed, so later calls
            // fill it in place.
            PlistDict d = new PlistDict(key);
            dict.add(d);
            stack.push(new RootParseState(d));
            return j + 1;
        }
        if (buf.charAt(j) == '(') {
            PlistArray a = new PlistArray(key, 0);
            dict.add(a);
            stack.push(new ArrayParseState(a));
            return j + 1;
        }
        int end = tokenEnd(buf, j);
        if (end < 0) {
            return -1;
        }
        // For "name = Foo;" at 0, the key ends at 4, '=' is at 5 and the value runs from 7 to 10;
        // the call returns 10 and the next call skips the ';'.
        dict.put(key, text(buf, j, end));
        return end;
    }

    /** The position of the first character from pos that is neither white space nor the separator. */
    static int skip(StringBuffer buf, int pos, char separator) {
        while (pos < buf.length() && (Character.isWhitespace(buf.charAt(pos)) || buf.charAt(pos) == separator)) {
            pos++;
        }
        return pos;
    }

    /**
     * The end of the word or quoted text at pos, -1 when the buffer ends first; pos itself when a
     * delimiter stands there.
     */
    static int tokenEnd(StringBuffer buf, int pos) {
        // Callers only pass a pos below the buffer length; charAt would throw otherwise.
        if (buf.charAt(pos) == '"') {
            for (int i = pos + 1; i < buf.length(); i++) {
                // A backslash skips the next character, so \" does not close the text; an unclosed
                // quote gives -1.
                if (buf.charAt(i) == '\\') {
                    i++;
                } else if (buf.charAt(i) == '"') {
                    return i + 1;
                }
            }
            return -1;
        }
        for (int i = pos; i < buf.length(); i++) {
            if (Character.isWhitespace(buf.charAt(i)) || "=;,(){}\"".indexOf(buf.charAt(i)) >= 0) {
                return i;
            }
        }
        // An unquoted word that runs to the end of the buffer also gives -1, so a trailing word
        // counts as incomplete.
        return -1;
    }

    /** The word, or the quoted text without its quotes and escapes. */
    static String text(StringBuffer buf, int from, int to) {
        if (buf.charAt(from) != '"') {
            return buf.substring(from, to);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = from + 1; i < to - 1; i++) {
            char c = buf.charAt(i);
            // An escaped 'n' becomes a newline and any other escaped character stands for itself
            // (\" gives " and \\ gives \); a lone backslash just before the closing quote is kept.
            if (c == '\\' && i + 1 < to - 1) {
                c = buf.charAt(++i);
                sb.append(c == 'n' ? '\n' : c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
