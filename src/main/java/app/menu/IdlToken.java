/*
 * A mutable token record filled by the lexer. It holds the token's kind, begin and end positions,
 * and text. It also links to the next token and to the comments before it.
 */
package app.menu;

/**
 * One token of IDL text. A token's specialToken is the nearest comment before it; each comment's
 * specialToken is the one before that, and comments are linked forward through next.
 */
public class IdlToken {

    /** The token kind, an index into IdlParserConstants.tokenImage. */
    public int kind;

    /**
     * Begin and end positions of the token's text, as lines and columns.
     */
    public int beginLine;
    public int beginColumn;
    public int endLine;
    public int endColumn;

    /** The token's text as it stands in the source. */
    public String image;

    /** The next token, once the parser has read it. */
    public IdlToken next;

    /** The nearest special token (comment) before this one, or null. */
    public IdlToken specialToken;

    /**
     * Every field starts empty. The lexer sets them after construction.
     */
    public IdlToken() {
    }

    @Override
    public String toString() {
        // Prints as its source text, or "null" before the image is set.
        return image;
    }
}
