/*
 * Syntax-tree node holding a comma-separated sequence of expressions in order.
 */
package app.menu;

/**
 * Python syntax tree: a list of arguments or expressions, written with commas between them.
 */
public class ArgList extends Expr {

    public Expr[] args;

    public ArgList(Expr[] args) {
        this.args = args;
    }
}
