/*
 * Holds one name reference in the Python syntax tree.
 */
package app.menu;

/**
 * Python syntax tree: a name.
 */
public class Identifier extends Expr {

    public String name;

    public Identifier(String name) {
        this.name = name;
    }
}
