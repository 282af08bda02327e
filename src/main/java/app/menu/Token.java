/*
 * A token's text and a link to the next token, so tokens form a singly linked chain read by
 * following next.
 */
package app.menu;

/**
 * A token of a parsed Java source file: its text and the token after it (comments and white space
 * left out).
 */
public class Token {

    public String image;
    public Token next;

    public Token(String image) {
        this.image = image;
    }
}
