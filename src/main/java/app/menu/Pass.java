package app.menu;

/**
 * Python syntax tree: a pass statement.
 */
public class Pass extends Stmt {
}
