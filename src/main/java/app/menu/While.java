/*
 * A syntax-tree while node that holds its test, its body statements and the statements of its else
 * block.
 */
package app.menu;

/**
 * Python syntax tree: a while statement with an optional else block.
 */
public class While extends Stmt {

    public Expr test;
    public Stmt[] body;
    public Stmt[] orelse;

    public While(Expr test, Stmt[] body, Stmt[] orelse) {
        this.test = test;
        this.body = body;
        this.orelse = orelse;
    }
}
