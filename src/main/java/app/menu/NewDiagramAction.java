/*
 * Each subclass fixes a diagram kind. The label is looked up in Messages as "New " plus the kind,
 * and perform adds a diagram of that kind to the project and opens it.
 */
package app.menu;

import java.awt.event.ActionEvent;

/**
 * Toolbar button that adds a diagram of its kind to the open project and shows it.
 */
public abstract class NewDiagramAction extends MenuAction {

    private final String kind;

    protected NewDiagramAction(String kind) {
        super(Messages.getInstance().getString("New " + kind), Icons.getIcon("icons/toolbar/empty.gif"));
        this.kind = kind;
    }

    /**
     * Enabled only when a workspace project is open, which perform depends on because it uses
     * getProject without a null check.
     */
    protected boolean checkEnabled() {
        return WorkspaceManager.getInstance().isProjectOpen();
    }

    protected void perform(ActionEvent e) {
        Diagram d = ProjectManager2.getInstance().getProject().addDiagram(kind);
        DiagramComponents.getInstance().open(d);
    }
}
