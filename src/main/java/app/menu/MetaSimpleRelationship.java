package app.menu;

/**
 * A relationship between two model elements.
 */
public interface MetaSimpleRelationship {
}
