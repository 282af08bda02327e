/*
 * Menu action with mnemonic M whose availability follows whether the IDE state has a project open.
 */
package app.menu;

/**
 * Modeling menu entry "Modeling...", enabled with an open project.
 */
public class ModelingMenuAction extends StandInAction {

    public ModelingMenuAction() {
        super("Modeling...", 'M');
    }

    protected boolean isAvailable() {
        return IdeState.getInstance().isProjectOpened();
    }
}
