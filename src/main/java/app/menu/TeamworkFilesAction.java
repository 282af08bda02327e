/*
 * Pane action that opens the pane named "Teamwork Files", with mnemonic F.
 */
package app.menu;

public class TeamworkFilesAction extends PaneAction {

    public TeamworkFilesAction() {
        super("Teamwork Files", "Teamwork Files", 'F', "icons/VPUML/toolbar/TeamworkFile.png");
    }
}
