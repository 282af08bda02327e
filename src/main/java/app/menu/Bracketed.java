/*
 * Wraps one expression node, the subscript, in its public value field.
 */
package app.menu;

/**
 * Python syntax tree: an index in brackets: [value].
 */
public class Bracketed extends Expr {

    public Expr value;

    public Bracketed(Expr value) {
        this.value = value;
    }
}
