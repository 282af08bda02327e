/*
 * A Python list display node that holds its element expressions in order.
 */
package app.menu;

/**
 * Python syntax tree: a list display.
 */
public class ListExpr extends Expr {

    public Expr[] elts;

    public ListExpr(Expr[] elts) {
        this.elts = elts;
    }
}
