package app.menu;

/** A class or a table of the project as the ERD and EJB synchronization reads it. */
public interface ModelClass extends MetaModelElementView {
}
