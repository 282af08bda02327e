/*
 * Model element importer fixed to type "Comment"; nothing is overridden.
 */
package app.menu;

/**
 * Imports a comment or requirement (IComment, IRequirement).
 */
public class aokg extends ModelElementImporter {

    public aokg() {
        super("Comment");
    }
}
