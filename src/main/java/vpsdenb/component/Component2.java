/*
 * A scroll pane that wraps a diagram's editor. Construction registers the editor with
 * DiagramEditors, and the component keeps the diagram so that, for example, the zoom box can look
 * the editor up again by the diagram's id.
 */
package vpsdenb.component;

import app.menu.Diagram;
import app.menu.DiagramEditor;
import app.menu.DiagramEditors;

/**
 * The component that shows one diagram in the diagram area: its editor in a scroll pane.
 */
public class Component2 extends DiagramComponent {

    private final Diagram diagram;

    public Component2(Diagram diagram) {
        // Registers the editor before the scroll pane receives it; without this,
        // DiagramEditors.findEditor would not find it.
        super(DiagramEditors.register(new DiagramEditor(diagram)));
        this.diagram = diagram;
    }

    public String getDiagramId() {
        return diagram.getId();
    }

    public Diagram getDiagram() {
        return diagram;
    }
}
