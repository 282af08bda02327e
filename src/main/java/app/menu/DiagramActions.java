/*
 * Each command delegates to Controller.standIn; importTextBasedSequenceDiagram passes no detail,
 * so its message has no parenthesised part.
 */
package app.menu;

/**
 * The diagram commands. Each one whose work this build does not hold is a stand-in (see
 * Controller.standIn and the README).
 */
public class DiagramActions {

    public void importTextBasedSequenceDiagram() {
        Controller.standIn("Import Text Based Sequence Diagram", null);
    }
}
