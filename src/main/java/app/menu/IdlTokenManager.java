/*
 * Reads characters from an IdlCharStream and returns one IDL token per getNextToken call, skipping
 * whitespace and '#' lines and chaining the comments it passes, as special tokens, onto the next
 * real token. Keywords and punctuators are matched through the FIXED table built from tokenImage,
 * while literals, numbers and identifiers are scanned by hand. begin and end stamp each token with
 * its start and end positions in the stream. The only state kept between calls is the stream and
 * the pending comment chain, and reInit resets both.
 */
package app.menu;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits IDL text into the tokens IdlParser reads. Whitespace and preprocessor lines ('#' to the
 * end of the line) are skipped; comments are kept as special tokens before the next token. At the
 * end of the text every call gives a new EOF token. A character that starts no token is a
 * lexical error, thrown as an IllegalStateException naming its line and column.
 */
public class IdlTokenManager implements IdlParserConstants {

    /** Keywords and punctuators by their text, from the quoted entries of tokenImage. */
    private static final Map<String, Integer> FIXED = new HashMap<String, Integer>();

    static {
        // Takes the kinds from 13 up to, but not including, IDENTIFIER. Each image loses its first
        // and last character, its quotes, so the bare text becomes the key that readToken looks
        // up.
        for (int kind = 13; kind < IDENTIFIER; kind++) {
            String image = tokenImage[kind];
            FIXED.put(image.substring(1, image.length() - 1), Integer.valueOf(kind));
        }
    }

    /**
     * The stream being read; reInit replaces it.
     */
    private IdlCharStream input;

    /** The last comment read since the previous token, or null. */
    private IdlToken lastSpecial;

    public IdlTokenManager(IdlCharStream stream) {
        reInit(stream);
    }

    /**
     * Dropping lastSpecial keeps comments read from an earlier stream off the first token of the
     * new one.
     */
    public void reInit(IdlCharStream stream) {
        input = stream;
        lastSpecial = null;
    }

    public IdlToken getNextToken() {
        while (true) {
            // Loops over input that can be skipped, and stops at the first character that starts a
            // token or at the end of input.
            int c = input.peek(0);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
                input.read();
            } else if (c == '#') {
                // Any '#' met here is skipped to the line end, not only one at the start of a
                // line. The newline itself is left in the stream and is eaten as whitespace on the
                // next pass.
                while (input.peek(0) != -1 && input.peek(0) != '\n') {
                    input.read();
                }
            } else if (c == '/' && (input.peek(1) == '/' || input.peek(1) == '*')) {
                IdlToken special = readComment();
                // Each comment's specialToken points back to the comment before it and its next
                // points forward. The token therefore gets the last comment and can walk back from
                // it to the first.
                special.specialToken = lastSpecial;
                if (lastSpecial != null) {
                    lastSpecial.next = special;
                }
                lastSpecial = special;
            } else {
                break;
            }
        }
        IdlToken t = readToken();
        // Clearing lastSpecial after attaching it gives each comment chain to one token only;
        // comments at the end of the text go to the EOF token.
        t.specialToken = lastSpecial;
        lastSpecial = null;
        return t;
    }

    private IdlToken readComment() {
        IdlToken t = begin();
        StringBuilder sb = new StringBuilder();
        // Consumes the two opening characters that getNextToken already checked; the second one
        // decides the comment's kind.
        sb.append((char) input.read()).append((char) input.read());
        if (sb.charAt(1) == '/') {
            t.kind = SINGLE_LINE_COMMENT;
            // The line end is left out of the image and is skipped as whitespace afterwards.
            while (input.peek(0) != -1 && input.peek(0) != '\n' && input.peek(0) != '\r') {
                sb.append((char) input.read());
            }
        } else {
            t.kind = MULTI_LINE_COMMENT;
            while (!(input.peek(0) == '*' && input.peek(1) == '/')) {
                if (input.peek(0) == -1) {
                    throw error(t.beginLine, t.beginColumn, "unterminated comment");
                }
                sb.append((char) input.read());
            }
            sb.append((char) input.read()).append((char) input.read());
        }
        return end(t, sb);
    }

    private IdlToken readToken() {
        IdlToken t = begin();
        StringBuilder sb = new StringBuilder();
        int c = input.peek(0);
        if (c == -1) {
            t.kind = EOF;
            t.image = "";
            // Nothing is consumed at end of input, so every later call lands here again and gets a
            // fresh EOF token.
            t.endLine = t.beginLine;
            t.endColumn = t.beginColumn;
            return t;
        }
        // An 'L' directly before a quote marks a wide literal. The 'L' stays in the image, and a
        // wide string gets STRING_LITERAL just like a narrow one.
        if (c == 'L' && (input.peek(1) == '\'' || input.peek(1) == '"')) {
            sb.append((char) input.read());
            t.kind = input.peek(0) == '\'' ? WIDE_CHARACTER_LITERAL : STRING_LITERAL;
            readQuoted(t, sb);
        } else if (c == '\'' || c == '"') {
            t.kind = c == '\'' ? CHARACTER_LITERAL : STRING_LITERAL;
            readQuoted(t, sb);
        } else if (Character.isLetter(c) || c == '_') {
            // Character.isLetter also admits non-ASCII letters. A scanned word found in FIXED
            // takes that keyword's kind; any other word is an IDENTIFIER.
            while (Character.isLetterOrDigit(input.peek(0)) || input.peek(0) == '_') {
                sb.append((char) input.read());
            }
            Integer kind = FIXED.get(sb.toString());
            t.kind = kind == null ? IDENTIFIER : kind.intValue();
        } else if (isDigit(c) || (c == '.' && isDigit(input.peek(1)))) {
            readNumber(t, sb);
        } else {
            // The two-character pair is tried first, so when both the pair and its first character
            // are in FIXED, the longer match wins.
            String two = c == -1 || input.peek(1) == -1 ? null : "" + (char) c + (char) input.peek(1);
            if (two != null && FIXED.containsKey(two)) {
                sb.append(two);
                input.read();
                input.read();
                t.kind = FIXED.get(two).intValue();
            } else if (FIXED.containsKey(String.valueOf((char) c))) {
                sb.append((char) input.read());
                t.kind = FIXED.get(sb.toString()).intValue();
            } else {
                // The offending character is not consumed, and the error reports its position.
                throw error(t.beginLine, t.beginColumn, "Encountered: \"" + (char) c + "\"");
            }
        }
        return end(t, sb);
    }

    /** Reads a quoted literal, escapes included, up to its closing quote. */
    private void readQuoted(IdlToken t, StringBuilder sb) {
        int quote = input.read();
        sb.append((char) quote);
        while (input.peek(0) != quote) {
            int c = input.read();
            // A raw newline or the end of input before the closing quote is an error, reported at
            // the literal's start.
            if (c == -1 || c == '\n') {
                throw error(t.beginLine, t.beginColumn, "unterminated literal");
            }
            sb.append((char) c);
            // The character after a backslash is copied without being checked, so an escaped quote
            // does not end the literal.
            if (c == '\\' && input.peek(0) != -1) {
                sb.append((char) input.read());
            }
        }
        sb.append((char) input.read());
    }

    /** Reads an octal, decimal or hexadecimal integer, or a floating (or fixed-point) literal. */
    private void readNumber(IdlToken t, StringBuilder sb) {
        // '0x' or '0X' starts a hexadecimal literal: every following hex digit is taken, and no
        // fraction, exponent or suffix is looked for.
        if (input.peek(0) == '0' && (input.peek(1) == 'x' || input.peek(1) == 'X')) {
            sb.append((char) input.read()).append((char) input.read());
            while (Character.digit(input.peek(0), 16) >= 0) {
                sb.append((char) input.read());
            }
            t.kind = HEX_LITERAL;
            return;
        }
        boolean floating = false;
        readDigits(sb);
        if (input.peek(0) == '.') {
            floating = true;
            sb.append((char) input.read());
            readDigits(sb);
        }
        // An exponent is read only when a digit follows the 'e', either directly or after one
        // sign. In 1e+5 it is read; in 1e it is not, and the 'e' starts the next token.
        if ((input.peek(0) == 'e' || input.peek(0) == 'E')
                && (isDigit(input.peek(1)) || ((input.peek(1) == '+' || input.peek(1) == '-') && isDigit(input.peek(2))))) {
            floating = true;
            sb.append((char) input.read()).append((char) input.read());
            readDigits(sb);
        }
        int s = input.peek(0);
        // Example: 1.5e-3f is read as 1, .5, e-3 and f, giving FLOATING_LITERAL; 2d is floating
        // through its suffix alone.
        if (s == 'f' || s == 'F' || s == 'd' || s == 'D') {
            floating = true;
            sb.append((char) input.read());
        }
        if (floating) {
            t.kind = FLOATING_LITERAL;
        } else {
            // A whole number that starts with 0, such as 017 or 0 itself, is OCTAL_LITERAL; any
            // other whole number is DECIMAL_LITERAL.
            t.kind = sb.charAt(0) == '0' ? OCTAL_LITERAL : DECIMAL_LITERAL;
        }
    }

    private void readDigits(StringBuilder sb) {
        while (isDigit(input.peek(0))) {
            sb.append((char) input.read());
        }
    }

    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }

    private IdlToken begin() {
        IdlToken t = new IdlToken();
        // The position is taken before any character of the token is read, so it marks the token's
        // start.
        t.beginLine = input.getLine();
        t.beginColumn = input.getColumn();
        return t;
    }

    private IdlToken end(IdlToken t, StringBuilder sb) {
        t.image = sb.toString();
        t.endLine = input.getLine();
        // The end column is set one less than the stream's column after the last character of the
        // image has been read.
        t.endColumn = input.getColumn() - 1;
        return t;
    }

    private static IllegalStateException error(int line, int column, String what) {
        return new IllegalStateException("Lexical error at line " + line + ", column " + column + ". " + what);
    }
}
