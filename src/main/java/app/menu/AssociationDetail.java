/*
 * Gives an association's ORM settings: its persistence code and foreign-key collection kind.
 */
package app.menu;

/** The ORM detail of an association: whether it is persistent (2 = not) and its collection kind. */
public interface AssociationDetail extends Model {

    int getPersistence();

    ForeignKeyKind getKind();
}
