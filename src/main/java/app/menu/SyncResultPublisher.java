/*
 * Both publish methods pass their elements to show. show picks the diagram of the requested kind
 * and creates or reuses one view per element, matched through the view's "element" property. It
 * rebuilds each view's name and child lines and marks the project changed once. Finally it points
 * the stored selection at that diagram and passes it to the callback. setSelection must be called
 * first; without a selection no callback runs.
 */
package app.menu;

/**
 * Shows a synchronization's result: the entity beans and their associations in the project's EJB
 * diagram, or the tables and foreign keys in its entity relationship diagram (each made when the
 * project has none), a box for each element with its attributes or columns; then hands the
 * selection, now on that diagram, to the callback.
 */
public class SyncResultPublisher {

    private final Project project;
    private final DiagramCallback callback;
    private ElementSelection selection;

    public SyncResultPublisher(Project project, DiagramCallback callback) {
        this.project = project;
        this.callback = callback;
    }

    public void setSelection(ElementSelection selection) {
        this.selection = selection;
    }

    public void publish(ModelClass[] classes, ModelClass selected) {
        show(classes, "EJB Diagram");
    }

    public void publishChanges(ModelClass[] classes, ModelClass selected, Object changes) {
        show(classes, "Entity Relationship Diagram");
    }

    private void show(ModelClass[] elements, String kind) {
        Diagram d = null;
        // The null test keeps the first diagram of this kind, even though the loop goes on.
        for (Diagram x : project.getDiagrams()) {
            if (d == null && x.getKind().equals(kind)) {
                d = x;
            }
        }
        if (d == null) {
            d = project.addDiagram(kind);
        }
        for (ModelClass e : elements) {
            ModelItem m = ((MetaElementBase) e).getItem();
            ModelItem view = null;
            // There is no break, so if several views point at the element, the last one is reused.
            for (ModelItem v : d.getElements()) {
                if (m.getId().equals(v.getProperty("element"))) {
                    view = v;
                }
            }
            if (view == null) {
                view = new ModelItem(m.getKind(), "");
                view.setProperty("element", m.getId());
                d.getElements().add(view);
            }
            view.setName(label((MetaElementBase) e));
            // Child lines are cleared and rebuilt each time, so the box shows the element's
            // current attributes or columns.
            view.getChildren().clear();
            for (ModelItem c : m.getChildren()) {
                if (c.getKind().equals("Attribute") || c.getKind().equals("DBColumn")) {
                    // A column's type name comes from ColumnTypes by its int "type", and an
                    // attribute's from its "type" property. An attribute "id" of type "long" shows
                    // "id : long"; with no type it shows just "id".
                    String type = c.getKind().equals("DBColumn") ? ColumnTypes.get(c.getModelPropertyAsInt("type")).getTypeName(0) : c.getProperty("type");
                    view.add(new ModelItem(c.getKind(), c.getName() + (type == null ? "" : " : " + type)));
                }
            }
        }
        // Called once, after all views are updated.
        project.changed();
        if (selection != null) {
            selection.setDiagram(d);
            // The callback runs only when a selection is set and the callback is not null.
            if (callback != null) {
                callback.apply(selection);
            }
        }
    }

    /** A class with its stereotypes, a relationship with its ends, a table by its name. */
    private static String label(MetaElementBase e) {
        // An association reads as its two ends with their multiplicities, for example "Order 1 —
        // 0..* Line"; a foreign key reads "Orders → Customers".
        if (e.getModelType().equals("Association")) {
            return e.getFromModelElement().getName() + " " + e.getFrom().getModelPropertyAsStringSelection("multiplicity") + " \u2014 "
                    + e.getTo().getModelPropertyAsStringSelection("multiplicity") + " " + e.getToModelElement().getName();
        }
        if (e.getModelType().equals("DBForeignKey")) {
            return e.getFromModelElement().getName() + " \u2192 " + e.getToModelElement().getName();
        }
        // Any other element shows each stereotype in guillemets before its name, for example
        // «Entity Bean» Order.
        StringBuilder sb = new StringBuilder();
        for (String s : e.getItem().getStereotypes()) {
            sb.append('\u00ab').append(s).append("\u00bb ");
        }
        return sb.append(e.getName()).toString();
    }
}
