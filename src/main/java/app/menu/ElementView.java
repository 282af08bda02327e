package app.menu;

/**
 * An element view of a diagram (one of the Diagram's ModelItems) with the model element it shows,
 * named by its "element" property.
 */
public class ElementView {

    final Project project;
    final Diagram diagram;
    final ModelItem view;

    public ElementView(Project project, Diagram diagram, ModelItem view) {
        this.project = project;
        this.diagram = diagram;
        this.view = view;
    }

    public String getId() {
        return view.getId();
    }

    /** The model element the view shows, or the view itself when it names none in the project. */
    public ModelItem getElement() {
        String id = view.getProperty("element");
        ModelItem m = id == null ? null : project.findElement(id);
        return m == null ? view : m;
    }

    public Model getModel() {
        return getElement();
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public String getViewType() {
        return view.getKind();
    }
}
