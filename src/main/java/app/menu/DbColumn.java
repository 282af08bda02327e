/*
 * A column as the ORM rules read it: its primary-key flag, generation code and default value.
 */
package app.menu;

/** A table column as the ORM rules read it. */
public interface DbColumn extends MetaObject {

    boolean isPrimaryKey();

    int getGenerated();

    String getDefaultValue();
}
