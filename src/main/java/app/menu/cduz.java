/*
 * Configures NewDiagramAction with the diagram kind name "Service Participant Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Service Participant Diagram".
 */
public class cduz extends NewDiagramAction {

    public cduz() {
        super("Service Participant Diagram");
    }
}
