/*
 * Tags itself with the AstUtil.MEMBER kind through the AstNode constructor and records the
 * member's access level.
 */
package app.menu;

/**
 * A member of a class or enum body: its one child is the field, method, constructor or nested type.
 */
public class BodyDeclaration extends AstNode {

    /** One of AstUtil.PACKAGE_ACCESS, PUBLIC, PRIVATE, PROTECTED. */
    int access;

    BodyDeclaration() {
        super(AstUtil.MEMBER);
    }
}
