/*
 * Holds a string literal's text in a public field that can be changed.
 */
package app.menu;

/**
 * Python syntax tree: a string literal, with its quotes as written.
 */
public class TextLiteral extends Expr {

    public String text;

    public TextLiteral(String text) {
        this.text = text;
    }
}
