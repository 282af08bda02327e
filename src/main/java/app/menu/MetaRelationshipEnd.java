package app.menu;

/**
 * An end of a relationship between model elements.
 */
public interface MetaRelationshipEnd {
}
