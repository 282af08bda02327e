/*
 * Root AST node for one source file, created with the AstUtil.UNIT kind.
 */
package app.menu;

/**
 * A parsed Java source file: its imports and its type declarations.
 */
public class CompilationUnit extends AstNode {

    /** The package, or null for the default package. */
    String packageName;

    CompilationUnit() {
        super(AstUtil.UNIT);
    }
}
