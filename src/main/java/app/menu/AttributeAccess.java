/*
 * Syntax-tree node for a named attribute read off a target expression; a null target means the
 * bare name.
 */
package app.menu;

/**
 * Python syntax tree: an attribute of an object: target.attr (a bare attr when target is null).
 */
public class AttributeAccess extends Expr {

    public Expr target;
    public String attr;

    public AttributeAccess(Expr target, String attr) {
        this.target = target;
        this.attr = attr;
    }
}
