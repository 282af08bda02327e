/*
 * Wraps a diagram view item so callers can reach its model element, its kinds and its nested
 * views. getElement resolves the item's "element" id through a project and falls back to the view
 * item. addChild and addView edit either the item's children or, when the view stands for the
 * diagram, the diagram's top-level list. show links the view to a model element by copying the
 * element's name and id into the item.
 */
package app.menu;

/**
 * A view in a diagram: an element of the diagram's list (a ModelItem that names its model element
 * by the property "element"), or, with no element, the diagram itself.
 */
public class ElementView {

    /**
     * Null means the lookup in getElement uses the project that ProjectManager2 gives at the time
     * of the call.
     */
    final Project project;
    final Diagram diagram;
    /**
     * Null when the view stands for the diagram itself; addChild and addView then put views in the
     * diagram's element list.
     */
    final ModelItem item;

    public ElementView(Diagram diagram, ModelItem item) {
        this(null, diagram, item);
    }

    public ElementView(Project project, Diagram diagram, ModelItem view) {
        this.project = project;
        this.diagram = diagram;
        this.item = view;
    }

    public String getId() {
        return item.getId();
    }

    /** The model element the view shows, or the view itself when it names none in the project. */
    public ModelItem getElement() {
        // Resolved on every call, so a view built without a project follows whichever project the
        // manager currently holds.
        Project p = project != null ? project : ProjectManager2.getInstance().getProject();
        String id = item.getProperty("element");
        ModelItem m = id == null || p == null ? null : p.findElement(id);
        // With no id, no project, or no element of that id, the view item itself is returned.
        return m == null ? item : m;
    }

    public Model getModel() {
        return getElement();
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public String getViewType() {
        return item.getKind();
    }

    /** The kind of the diagram that the view is in. */
    public String getContainerType() {
        return diagram.getKind();
    }

    /** Moves the view into this one. */
    public void addChild(NestedView child) {
        (child.item.getOwner() == null ? diagram.getElements() : child.item.getOwner().getChildren()).remove(child.item);
        // By this point the child is out of its old list (its owner's children, or the diagram's
        // list when it had no owner), so it is never listed twice.
        if (item == null) {
            diagram.getElements().add(child.item);
            // Cleared so that a later move looks for the child in the diagram's list, not under
            // its old owner.
            child.item.setOwner(null);
        } else {
            item.add(child.item);
        }
    }

    /** Adds a new view of the kind into this one and gives it back. */
    public NestedView addView(String kind) {
        // The new view starts with an empty name.
        ModelItem v = new ModelItem(kind, "");
        if (item == null) {
            diagram.getElements().add(v);
        } else {
            item.add(v);
        }
        return new NestedView(diagram, v);
    }

    /** Makes the view show the model element: its name, and its id under "element". */
    public void show(MetaModelElement element) {
        item.setName(element.getName());
        item.setProperty("element", element.getId());
    }
}
