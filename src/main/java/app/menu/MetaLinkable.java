/*
 * Relationship ends and simple relationships attached to an element, offered as counts plus
 * indexed getters; valid indexes run from 0 to the matching count minus one.
 */
package app.menu;

/**
 * An element with the relationship ends attached to it and the simple relationships that start or
 * end at it.
 */
public interface MetaLinkable {

    int fromRelationshipEndCount();

    int toRelationshipEndCount();

    int fromRelationshipCount();

    int toRelationshipCount();

    MetaRelationshipEnd getFromRelationshipEndAt(int i);

    MetaRelationshipEnd getToRelationshipEndAt(int i);
}
