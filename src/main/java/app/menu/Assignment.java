/*
 * Syntax-tree node pairing an assignment's target expression with the value expression assigned to
 * it.
 */
package app.menu;

/**
 * Python syntax tree: an assignment: target = value.
 */
public class Assignment extends Stmt {

    public Expr target;
    public Expr value;

    public Assignment(Expr target, Expr value) {
        this.target = target;
        this.value = value;
    }
}
