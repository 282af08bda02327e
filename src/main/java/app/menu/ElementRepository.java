package app.menu;

/**
 * A diagram of the project as the PM properties read it: its properties, and the project that
 * owns it.
 */
public class ElementRepository {

    private final Diagram diagram;

    public ElementRepository(Diagram diagram) {
        this.diagram = diagram;
    }

    public String getPropertyValue(String key) {
        return diagram.getProperties().get(key);
    }

    public void setPropertyValue(String key, String value) {
        if (value == null) {
            diagram.getProperties().remove(key);
        } else {
            diagram.getProperties().put(key, value);
        }
    }

    public Diagram getOwnerView() {
        return diagram;
    }
}
