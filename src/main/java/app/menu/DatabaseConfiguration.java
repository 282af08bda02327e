/*
 * Holds a database type code fixed at construction; the class gives the int no meaning of its own.
 */
package app.menu;

/** The database that the project's tables are for. */
public class DatabaseConfiguration {

    private final int databaseType;

    public DatabaseConfiguration(int databaseType) {
        this.databaseType = databaseType;
    }

    public int getDatabaseType() {
        return databaseType;
    }
}
