/*
 * Menu action that is enabled only while a project is open and the DiagramOptions.animacian flag
 * is set.
 */
package app.menu;

/**
 * Modeling menu entry "Animacian", enabled with an open project when Animacian is on.
 */
public class AnimacianAction extends StandInAction {

    public AnimacianAction() {
        super("Animacian", 'A');
    }

    protected boolean isAvailable() {
        return IdeState.getInstance().isProjectOpened() && DiagramOptions.animacian;
    }
}
