package app.menu;

/**
 * Tuple of element name and index
 */
public class ElementId {
    public final String name;
    public final int index;
    /**
     * bind copies name into the importer's name and index into its id.
     */
    public ElementId(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
