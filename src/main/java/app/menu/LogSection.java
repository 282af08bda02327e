/*
 * An immutable span of log text, given as an offset and a length, together with the first line's
 * timestamp.
 */
package app.menu;

/**
 * One section of a log entry's text at one level: its offset and length in the text, and the
 * timestamp of its first line (null when the line has none).
 */
public class LogSection {
    public final int start;
    public final int length;
    public final String source;

    LogSection(int start, int length, String source) {
        this.start = start;
        this.length = length;
        this.source = source;
    }
}
