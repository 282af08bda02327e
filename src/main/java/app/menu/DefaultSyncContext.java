/*
 * Maps names both ways. classNameOf upper-cases only the first character, so "order_item" becomes
 * "Order_item", and returns an empty name unchanged; tableNameOf returns the class name as given.
 */
package app.menu;

/** A class takes its table's name with a capital first letter; a table takes its class's name. */
public class DefaultSyncContext implements SyncContext {

    @Override
    public String classNameOf(String tableName) {
        return tableName.isEmpty() ? tableName : Character.toUpperCase(tableName.charAt(0)) + tableName.substring(1);
    }

    @Override
    public String tableNameOf(String className) {
        return className;
    }
}
