/*
 * Model whose getTable gives the DbRelationship of the mapping foreign key.
 */
package app.menu;

/** The ORM detail of an association end: the foreign key that maps it. */
public interface OrmColumnMapping extends Model {

    DbRelationship getTable();
}
