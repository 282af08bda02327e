/*
 * A Python syntax tree node for a dictionary display, holding its keys and values as two
 * expression arrays.
 */
package app.menu;

/**
 * Python syntax tree: a dictionary display.
 */
public class Dict extends Expr {

    /**
     * keys[i] and values[i] form one entry of the display.
     */
    public Expr[] keys;
    public Expr[] values;

    public Dict(Expr[] keys, Expr[] values) {
        this.keys = keys;
        this.values = values;
    }
}
