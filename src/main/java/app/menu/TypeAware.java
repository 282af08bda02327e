/*
 * Gives an editor a type name together with a default name.
 */
package app.menu;

/** An editor of a type name. */
public interface TypeAware {
    void setType(String typeName, String defaultName);
}
