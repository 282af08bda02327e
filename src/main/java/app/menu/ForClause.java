/*
 * Holds the target, the iterable and the filter conditions of one comprehension clause as
 * expression nodes.
 */
package app.menu;

/**
 * Python syntax tree: a for clause of a list comprehension: for target in iter if ifs.
 */
public class ForClause {

    public Expr target;
    public Expr iter;
    public Expr[] ifs;

    public ForClause(Expr target, Expr iter, Expr[] ifs) {
        this.target = target;
        this.iter = iter;
        this.ifs = ifs;
    }
}
