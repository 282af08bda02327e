/*
 * An ElementSelection of a diagram and a selected class, made by the same constructor under
 * another name.
 */
package app.menu;

/** The selection under the name that the EJB synchronization gives it. */
public class DiagramSelection extends ElementSelection {

    public DiagramSelection(Diagram diagram, ModelClass selected) {
        super(diagram, selected);
    }
}
