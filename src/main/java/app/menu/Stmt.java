package app.menu;

/**
 * Python syntax tree: a statement.
 */
public abstract class Stmt {
}
