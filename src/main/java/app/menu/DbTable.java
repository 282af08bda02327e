/*
 * A table as the ORM rules read it, exposing just its version column.
 */
package app.menu;

/** A table as the ORM rules read it. */
public interface DbTable extends MetaObject {

    DbColumn getVersionColumn();
}
