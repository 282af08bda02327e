/*
 * Builds a readable message in the constructor from the token after currentToken and the expected
 * kind sequences. The three inputs are also kept as public fields.
 */
package app.menu;

/**
 * A syntax error in IDL text. The message names the offending token, the one after the last
 * token the parser accepted, with its position and the tokens that were expected there.
 */
public class IdlParseException extends Exception {

    /** The last token accepted; the offending one is its next. */
    public IdlToken currentToken;

    /** Each entry is a sequence of token kinds that would have been accepted. */
    public int[][] expectedTokenSequences;

    /**
     * Token images indexed by kind, as in IdlParserConstants.tokenImage. They are used to print
     * the tokens in the message.
     */
    public String[] tokenImage;

    /**
     * Leaves the message and all three fields null.
     */
    public IdlParseException() {
    }

    public IdlParseException(IdlToken currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        super(message(currentToken, expectedTokenSequences, tokenImage));
        this.currentToken = currentToken;
        this.expectedTokenSequences = expectedTokenSequences;
        this.tokenImage = tokenImage;
    }

    private static String message(IdlToken currentToken, int[][] expected, String[] tokenImage) {
        // currentToken must already be linked to the token after it, or this throws.
        IdlToken t = currentToken.next;
        StringBuilder sb = new StringBuilder("Encountered ");
        // Kind 0 is end of input and is shown by its image. Any other token is shown as its text
        // in double quotes.
        sb.append(t.kind == 0 ? tokenImage[0] : "\"" + t.image + "\"");
        sb.append(" at line ").append(t.beginLine).append(", column ").append(t.beginColumn).append('.');
        if (expected.length > 0) {
            // For expected {{13}, {19}} the text is "Was expecting one of:", then one line per
            // sequence: three spaces, then a space before each image. So the lines are the images
            // of kinds 13 and 19, ";" and "}".
            sb.append(expected.length == 1 ? "\nWas expecting:" : "\nWas expecting one of:");
            for (int[] sequence : expected) {
                sb.append("\n   ");
                for (int kind : sequence) {
                    sb.append(' ').append(tokenImage[kind]);
                }
            }
        }
        return sb.toString();
    }
}
