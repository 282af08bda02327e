/*
 * Holds one Python if statement in the syntax tree: its condition, its body statements, and its
 * else branch.
 */
package app.menu;

/**
 * Python syntax tree: an if statement; orelse may be null or empty, and one If in it is an elif.
 */
public class If extends Stmt {

    public Expr test;
    public Stmt[] body;
    public Stmt[] orelse;

    public If(Expr test, Stmt[] body, Stmt[] orelse) {
        this.test = test;
        this.body = body;
        this.orelse = orelse;
    }
}
