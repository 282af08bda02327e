/*
 * Answers on each call whether the given file is the open project's path and the current diagram
 * is a business process diagram.
 */
package app.menu;

/**
 * Whether Simulacian can simulate the active diagram of a project file: it simulates business
 * process diagrams of the open project.
 */
public class SimulationSupport {

    private final String fileName;

    private SimulationSupport(String fileName) {
        this.fileName = fileName;
    }

    public static SimulationSupport get(String fileName) {
        return new SimulationSupport(fileName);
    }

    public boolean isSupported() {
        Diagram d = ViewContext.getInstance().getCurrent();
        // The null check guards getKind, so a missing current diagram gives false.
        return fileName.equals(ProjectManager2.getInstance().getProjectPath()) && d != null && d.getKind().equals("Business Process Diagram");
    }
}
