package app.menu;

/**
 * A diagram of the project as the importers fill it and the PM properties read it: its name,
 * documentation and properties, and the project that owns it.
 */
public class ElementRepository {

    protected final Diagram diagram;

    public ElementRepository(Diagram diagram) {
        this.diagram = diagram;
    }

    public String getId() {
        return diagram.getId();
    }

    /** A null name keeps the name the diagram has. */
    public void setName(String name) {
        if (name != null) {
            diagram.setName(name);
        }
    }

    public void setDocumentation(String text) {
        diagram.setDocumentation(text);
    }

    /** The diagram as the view that its element views go into. */
    public ElementView getView() {
        return new ElementView(diagram, null);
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
