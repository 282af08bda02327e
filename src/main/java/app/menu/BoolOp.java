/*
 * Holds the operator code and the operand array; the array is stored as passed, not copied.
 */
package app.menu;

/**
 * Python syntax tree: a boolean operation over two or more values; op is 1 and, 2 or.
 */
public class BoolOp extends Expr {

    public int op;
    public Expr[] values;

    public BoolOp(int op, Expr[] values) {
        this.op = op;
        this.values = values;
    }
}
