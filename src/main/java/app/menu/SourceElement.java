package app.menu;

/**
 * One element of the other tool's model that the importers read: its name, its metaclass (such as
 * IClass), its children by role (Elements, Stereotypes, Tags, Graphics...) and its properties.
 */
public interface SourceElement {

    /** The element's name, or null when it has none. */
    String getName();

    /** The element's metaclass name, which ImporterFactory maps to its importer. */
    String getType();

    /** The children in the role, in their order; an empty array when there are none. */
    SourceElement[] getChildren(String role);

    /** The property's value, or null when it is not set. */
    String getProperty(String name);

    /** The names of the properties that are set. */
    String[] getPropertyNames();
}
