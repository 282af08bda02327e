/*
 * Holds one expression node as a Stmt in the Python syntax tree.
 */
package app.menu;

/**
 * Python syntax tree: an expression used as a statement.
 */
public class ExprStatement extends Stmt {

    public Expr value;

    public ExprStatement(Expr value) {
        this.value = value;
    }
}
