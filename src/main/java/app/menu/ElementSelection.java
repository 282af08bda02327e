/*
 * Holds the diagram a synchronization starts from and its selected class; the diagram can be
 * replaced afterwards, while the selection stays the one given to the constructor.
 */
package app.menu;

/** The diagram that a synchronization starts from, with its selected element, if any. */
public class ElementSelection {

    private Diagram diagram;
    private ModelClass selected;

    public ElementSelection(Diagram diagram, ModelClass selected) {
        this.diagram = diagram;
        this.selected = selected;
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public void setDiagram(Diagram diagram) {
        this.diagram = diagram;
    }

    public ModelClass getSelectedElement() {
        return selected;
    }
}
