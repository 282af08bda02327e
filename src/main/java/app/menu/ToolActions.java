/*
 * Handles the tool commands. Two reverse-engineering dialogs open on the main frame. The Visual
 * UML import runs its dialog and remembers the chosen file. Every other command passes its name to
 * Controller.standIn, with a detail such as a folder, a generator or the current diagram, or with
 * null when it has none.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The tool commands. Instant Reverse, Java to Sequence Diagram and the Visual UML import dialog run here; each tool whose
 * work this build does not hold is a stand-in that shows which tool was asked for and with what (Controller.standIn, README).
 */
public class ToolActions {

    public void openInstantReverse() {
        // The dialog is shown on the main frame and does the work itself.
        new InstantReverseDialog(ProjectManager2.getInstance().getMainFrame()).setVisible(true);
    }

    public void openJavaToSequenceReverse() {
        new JavaToSequenceDialog(ProjectManager2.getInstance().getMainFrame()).setVisible(true);
    }

    /** The stand-in for a tool named by its menu label. */
    public void openTool(String tool) {
        // The menu label passes through unchanged, with no detail.
        Controller.standIn(tool, null);
    }

    public void openInstantGenerator(String startDir) {
        // The detail names the start folder, for example "start folder src".
        Controller.standIn("Instant Generator", "start folder " + startDir);
    }

    public void runInstantGenerator(String startDir, String generatorName) {
        // The generator's name comes first, then the folder, for example "G, start folder src".
        Controller.standIn("Instant Generator", generatorName + ", start folder " + startDir);
    }

    public void importXmi() {
        Controller.standIn("Import XMI", null);
    }

    public void importXml() {
        Controller.standIn("Import XML", null);
    }

    public void importXpdl() {
        Controller.standIn("Import XPDL", null);
    }

    public void importVisio() {
        Controller.standIn("Import Visio", null);
    }

    /** The .umlx files chosen before, the newest last (the dialog lists it first). */
    private final List<String> recentUmlxFiles = new ArrayList<String>();

    /**
     * The Visual UML import dialog, then the import itself, which is a stand-in; the chosen file
     * joins the recent files.
     */
    public void importVisualUml() {
        // The recent files go to the dialog as an array in their stored order; a null result means
        // nothing is imported.
        ImportResult result = UmlxImportDialog.showImportDialog(ProjectManager2.getInstance().getMainFrame(),
                recentUmlxFiles.toArray(new String[0]), true, true);
        if (result != null) {
            String path = result.file.getAbsolutePath();
            // Removing before adding moves a file chosen again to the end instead of listing it
            // twice: with [a, b], choosing a gives [b, a].
            recentUmlxFiles.remove(path);
            recentUmlxFiles.add(path);
            // The detail carries the path as chosen plus the dialog's two options.
            Controller.standIn("Import Visual UML", result.file.getPath() + ", import color and font " + result.importColorFont
                    + ", auto fit size " + result.autoFit);
        }
    }

    public void generatePdfReport() {
        Controller.standIn("Generate PDF Report", null);
    }

    public void generateWordReport() {
        Controller.standIn("Generate Word Report", null);
    }

    public void reverseStateMachineCode() {
        Controller.standIn("Reverse State Machine Code", null);
    }

    public void reverseDdl() {
        Controller.standIn("Reverse DDL", null);
    }

    public void openProjectManagementLookups() {
        Controller.standIn("Project Management Look-ups", null);
    }

    public void openProjectOptions() {
        Controller.standIn("Project Options", null);
    }

    public void openProjectPublisher() {
        Controller.standIn("Project Publisher", null);
    }

    public void openKeyManager() {
        Controller.standIn("Key Manager", null);
    }

    public void openSavedPasswords() {
        Controller.standIn("Saved Passwords", null);
    }

    public void openShapeEditor() {
        Controller.standIn("Shape Editor", null);
    }

    public void openSimulacian() {
        // The current diagram from ViewContext goes along as the detail.
        Controller.standIn("Simulacian", "diagram " + ViewContext.getInstance().getCurrent());
    }

    public void openUseCaseScheduling() {
        Controller.standIn("Use Case Scheduling", null);
    }

    public void openVisualDiff() {
        Controller.standIn("Visual Diff", null);
    }

    public void updateUmlModel() {
        Controller.standIn("Update UML Model", null);
    }

    public void updateCode() {
        Controller.standIn("Update Code", null);
    }

    public void openFormatCopier() {
        Controller.standIn("Format Copier", null);
    }
}
