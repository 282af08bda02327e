/*
 * Holds the subscripted value and its index or slice expression in the Python syntax tree.
 */
package app.menu;

/**
 * Python syntax tree: an index or slice applied to a value: value[index] or value[lower:upper].
 */
public class IndexOrSlice extends Expr {

    public Expr value;
    public Expr index;

    public IndexOrSlice(Expr value, Expr index) {
        this.value = value;
        this.index = index;
    }
}
