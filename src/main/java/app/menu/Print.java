/*
 * Holds the expressions that a print statement outputs, in the public values array.
 */
package app.menu;

/**
 * Python syntax tree: a print statement.
 */
public class Print extends Stmt {

    public Expr[] values;

    public Print(Expr[] values) {
        this.values = values;
    }
}
