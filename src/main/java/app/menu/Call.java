/*
 * Holds the called expression and its argument expressions, both stored as the constructor
 * receives them.
 */
package app.menu;

/**
 * Python syntax tree: a call: the function and its arguments.
 */
public class Call extends Expr {

    public Expr func;
    public Expr[] args;

    public Call(Expr func, Expr[] args) {
        this.func = func;
        this.args = args;
    }
}
