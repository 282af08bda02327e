/*
 * Syntax tree node that keeps its returned expression in a public field that can be changed.
 */
package app.menu;

/**
 * Python syntax tree: a return statement; value may be null.
 */
public class Return extends Stmt {

    public Expr value;

    public Return(Expr value) {
        this.value = value;
    }
}
