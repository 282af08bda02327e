package app.menu;

/**
 * Python syntax tree: an expression.
 */
public abstract class Expr {
}
