/*
 * Modeling menu action that runs EJB synchronization on the active diagram. The diagram's kind
 * picks the direction, and the callback opens and repaints the diagram of the result. Any other
 * active diagram, or none, only gets an explanatory message.
 */
package app.menu;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import vpsdenb.component.Component2;

/**
 * Modeling menu entry "EJB...": synchronizes the active diagram, an entity relationship diagram to
 * the EJB diagram or an EJB diagram to the entity relationship diagram (ModelSynchronizer), and
 * shows the result's diagram.
 */
public class EjbAction extends StandInAction {

    public EjbAction() {
        super("EJB...", 'E');
    }

    @Override
    protected void performAction(ActionEvent e) {
        // With no active component the kind is "", so control falls through to the message branch
        // instead of failing.
        Component2 c = DiagramComponents.getInstance().getActiveComponent();
        String kind = c == null ? "" : c.getDiagram().getKind();
        Project p = ProjectManager2.getInstance().getProject();
        // Called with the synchronization's result. It opens that result's diagram through
        // DiagramComponents and repaints it.
        DiagramCallback show = s -> DiagramComponents.getInstance().open(s.getDiagram()).repaint();
        if (kind.equals("Entity Relationship Diagram")) {
            // An entity relationship diagram is synchronized toward EJB. The project is passed as
            // a supplier, and the selection holds the diagram with no selected class.
            ModelSynchronizer.synchronizeEjbDiagram(() -> p, ProjectManager2.getInstance().getMainFrame(),
                    new DiagramSelection(c.getDiagram(), null), show, new SyncOptions());
        } else if (kind.equals("EJB Diagram")) {
            // The opposite direction wraps the diagram in a plain ElementSelection.
            ModelSynchronizer.synchronizeErDiagram(() -> p, ProjectManager2.getInstance().getMainFrame(),
                    new ElementSelection(c.getDiagram(), null), show, new SyncOptions());
        } else {
            String text = "EJB synchronization works on an Entity Relationship Diagram (to the EJB Diagram) "
                    + "or on an EJB Diagram (to the Entity Relationship Diagram).";
            // The explanation always goes to the error log, and a dialog is added only when a
            // display exists.
            ErrorLog.info(text);
            if (!GraphicsEnvironment.isHeadless()) {
                JOptionPane.showMessageDialog(ProjectManager2.getInstance().getMainFrame(), text, "EJB", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
}
