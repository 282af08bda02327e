package app.menu;

/** A table of the project as the ERD and EJB synchronization reads it. */
public interface DBTableElement extends ModelClass {
}
