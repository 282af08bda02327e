/*
 * Maps table names to class names and back during synchronization.
 */
package app.menu;

/** The naming rules of a synchronization: a table's class and a class's table. */
public interface SyncContext {

    String classNameOf(String tableName);

    String tableNameOf(String className);
}
