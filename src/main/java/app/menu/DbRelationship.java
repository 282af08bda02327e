/*
 * Exposes only the referenced primary key, returned as an untyped Object.
 */
package app.menu;

/** A foreign key as the ORM rules read it: the primary key columns of the table it references. */
public interface DbRelationship {

    Object getPrimaryKey();
}
