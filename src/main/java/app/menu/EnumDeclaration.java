/*
 * An AST node of kind AstUtil.ENUM; its package-visible name field starts null and is set after
 * construction.
 */
package app.menu;

/**
 * An enum declaration, with its body.
 */
public class EnumDeclaration extends AstNode {

    String name;

    EnumDeclaration() {
        super(AstUtil.ENUM);
    }
}
