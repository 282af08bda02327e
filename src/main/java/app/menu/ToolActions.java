package app.menu;

/**
 * The tool commands. Each one whose work this build does not hold is a stand-in (see
 * Controller.standIn and the README).
 */
public class ToolActions {

    public void updateUmlModel() {
        Controller.standIn("Update UML Model", null);
    }

    public void updateCode() {
        Controller.standIn("Update Code", null);
    }

    public void openJavaToSequenceReverse() {
        new JavaToSequenceDialog(ProjectManager2.getInstance().getMainFrame()).setVisible(true);
    }

    public void openFormatCopier() {
        Controller.standIn("Format Copier", null);
    }
}
