/*
 * Holds the leftmost operand with parallel arrays: ops[i] compares the previous operand with
 * comparators[i], so a < b < c has two of each.
 */
package app.menu;

/**
 * Python syntax tree: a chain of comparisons; ops are 1 == to 10 not in, one for each comparator.
 */
public class Comparison extends Expr {

    public Expr left;
    public int[] ops;
    public Expr[] comparators;

    public Comparison(Expr left, int[] ops, Expr[] comparators) {
        this.left = left;
        this.ops = ops;
        this.comparators = comparators;
    }
}
