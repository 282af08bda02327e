/*
 * Syntax tree node that holds the produced value expression and its array of for clauses.
 */
package app.menu;

/**
 * Python syntax tree: a list comprehension: [value for ... in ... if ...].
 */
public class Subscript extends Expr {

    public Expr value;
    public ForClause[] extras;

    public Subscript(Expr value, ForClause[] extras) {
        this.value = value;
        this.extras = extras;
    }
}
