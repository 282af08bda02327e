/*
 * Reads the entire input into a string when set, then gives out characters one at a time, with
 * lookahead. It tracks the line and column of the next character. Both constructors go through the
 * reInit methods, so one stream can be reused for new text. Reuse resets the position and sets a
 * new starting line and column.
 */
package app.menu;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The characters of IDL text for IdlTokenManager, with the line and column of each. The text is
 * read in whole when the stream is set; a byte stream is read as UTF-8.
 */
public class IdlCharStream {

    private String text;
    private int pos;
    private int line;
    private int column;

    public IdlCharStream(InputStream stream, int startLine, int startColumn) {
        reInitFromStream(stream, startLine, startColumn);
    }

    public IdlCharStream(Reader reader, int startLine, int startColumn) {
        reInitFromReader(reader, startLine, startColumn);
    }

    public void reInitFromStream(InputStream stream, int startLine, int startColumn) {
        reInitFromReader(new InputStreamReader(stream, StandardCharsets.UTF_8), startLine, startColumn);
    }

    public void reInitFromReader(Reader reader, int startLine, int startColumn) {
        StringBuilder sb = new StringBuilder();
        // Reads 4096-character chunks until read returns -1. This works for input of any length.
        char[] buf = new char[4096];
        try {
            for (int n = reader.read(buf); n >= 0; n = reader.read(buf)) {
                sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            // The IOException is wrapped unchecked, so the constructors and reInit methods need
            // not declare it.
            throw new UncheckedIOException(e);
        }
        text = sb.toString();
        // Starts over at the first character of the new text.
        pos = 0;
        line = startLine;
        column = startColumn;
    }

    /** The character ahead characters past the next one, or -1 past the end. */
    int peek(int ahead) {
        // With ahead 0 this is the character read would return next. peek never moves the position
        // or changes the line and column.
        return pos + ahead < text.length() ? text.charAt(pos + ahead) : -1;
    }

    /** Takes the next character, or gives -1 at the end. */
    int read() {
        if (pos >= text.length()) {
            return -1;
        }
        char c = text.charAt(pos++);
        if (c == '\n') {
            line++;
            // After a newline the column goes back to 1, not to the starting column. Only '\n'
            // counts as a line break, so a '\r' only advances the column.
            column = 1;
        } else {
            column++;
        }
        return c;
    }

    /** The line of the next character. */
    int getLine() {
        return line;
    }

    /** The column of the next character. */
    int getColumn() {
        return column;
    }
}
