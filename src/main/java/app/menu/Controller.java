/*
 * Owns one instance each of the tool, diagram and view action groups, created with the Controller
 * and returned unchanged by the getters. The static standIn helper builds a message from a tool
 * name and an optional detail, so ("Export", null) gives "Export: this tool is not part of this
 * build.". It logs that message at info level and shows it in a dialog over the main frame only
 * when a display exists, because JOptionPane throws in a headless environment.
 */
package app.menu;

import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * The commands of the program, by group.
 */
public class Controller {

    private final ToolActions toolActions = new ToolActions();
    private final DiagramActions diagramActions = new DiagramActions();
    private final ViewActions viewActions = new ViewActions();

    public ToolActions getToolActions() {
        return toolActions;
    }

    public DiagramActions getDiagramActions() {
        return diagramActions;
    }

    public ViewActions getViewActions() {
        return viewActions;
    }

    /**
     * Stand-in for a tool whose work this build does not hold: it shows which tool was asked for and
     * with what (see README).
     */
    static void standIn(String tool, String with) {
        String text = tool + (with == null ? "" : " (" + with + ")") + ": this tool is not part of this build.";
        Logger.getLogger("app.menu").info(text);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(ProjectManager2.getInstance().getMainFrame(), text, tool, JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
