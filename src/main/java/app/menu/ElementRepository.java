package app.menu;

/**
 * A diagram of the project as the importers fill it and the PM properties read it (its name,
 * documentation and properties, and the project that owns it), or an element of the project as
 * the revision panels read it.
 */
public class ElementRepository {

    protected final Diagram diagram;
    final Project project;
    final ModelItem item;

    public ElementRepository(Diagram diagram) {
        this.diagram = diagram;
        this.project = null;
        this.item = null;
    }

    ElementRepository(Project project, ModelItem item) {
        this.diagram = null;
        this.project = project;
        this.item = item;
    }

    public String getId() {
        return diagram != null ? diagram.getId() : item == null ? null : item.getId();
    }

    String getName() {
        return item.getName();
    }

    String getType() {
        return item.getKind();
    }

    String getDocumentation() {
        return item.getDocumentation();
    }

    String getIconKey() {
        return item.getKind();
    }

    /** The view with the id in one of the project's diagrams, at any depth, or null. */
    ElementView getView(String id) {
        for (Diagram d : project.getDiagrams()) {
            for (ModelItem v : d.getElements()) {
                ModelItem found = v.find(id);
                if (found != null) {
                    return new ElementView(project, d, found);
                }
            }
        }
        return null;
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
