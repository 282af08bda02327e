/*
 * Syntax node for a slice; its bounds are public, mutable and set at construction.
 */
package app.menu;

/**
 * Python syntax tree: a slice: [lower:upper], either bound may be null.
 */
public class Slice extends Expr {

    public Expr lower;
    public Expr upper;

    public Slice(Expr lower, Expr upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
