/*
 * Node holding a left and a right operand with an integer operator code between them, all stored
 * as the constructor receives them.
 */
package app.menu;

/**
 * Python syntax tree: a binary operation; op indexes AstDumper.binaryOperators (1 + to 12 //).
 */
public class BinaryOp extends Expr {

    public Expr left;
    public int op;
    public Expr right;

    public BinaryOp(Expr left, int op, Expr right) {
        this.left = left;
        this.op = op;
        this.right = right;
    }
}
