/*
 * Menu action for the application options that is enabled at all times, with or without a project.
 */
package app.menu;

/**
 * Modeling menu entry "Application Options...", always enabled.
 */
public class ApplicationOptionsAction extends StandInAction {

    public ApplicationOptionsAction() {
        super("Application Options...", 'O');
    }

    protected boolean isAvailable() {
        return true;
    }
}
