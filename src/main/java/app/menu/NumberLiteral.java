/*
 * Syntax-tree node that holds the literal's value as an untyped Object, assigned directly.
 */
package app.menu;

/**
 * Python syntax tree: a number literal.
 */
public class NumberLiteral extends Expr {

    public Object value;

    public NumberLiteral(Object value) {
        this.value = value;
    }
}
