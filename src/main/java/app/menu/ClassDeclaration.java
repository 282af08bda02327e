/*
 * AST node of kind AstUtil.CLASS holding the name, the interface flag, and the extended and
 * implemented type names.
 */
package app.menu;

/**
 * A class or interface declaration, with its body.
 */
public class ClassDeclaration extends AstNode {

    String name;
    boolean isInterface;
    String[] extendedTypes;
    String[] implementedTypes;

    ClassDeclaration() {
        super(AstUtil.CLASS);
    }
}
