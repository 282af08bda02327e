/*
 * A syntax-tree node that pairs an operator code with the expression it applies to.
 */
package app.menu;

/**
 * Python syntax tree: a unary operation; op is 1 ~, 2 not, 3 +, 4 -.
 */
public class UnaryOp extends Expr {

    public int op;
    public Expr operand;

    public UnaryOp(int op, Expr operand) {
        this.op = op;
        this.operand = operand;
    }
}
