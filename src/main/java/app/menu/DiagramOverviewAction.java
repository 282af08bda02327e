/*
 * Pane action that opens the pane named "Diagram Overview", with mnemonic V.
 */
package app.menu;

public class DiagramOverviewAction extends PaneAction {

    public DiagramOverviewAction() {
        super("Diagram Overview", "Diagram Overview", 'V', "icons/toolbar/DiagramOverview.png");
    }
}
