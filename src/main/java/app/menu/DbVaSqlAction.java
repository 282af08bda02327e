/*
 * A menu action with mnemonic D that is available only while IdeState reports an open project.
 */
package app.menu;

/**
 * Modeling menu entry "DB-VA SQL...", enabled with an open project.
 */
public class DbVaSqlAction extends StandInAction {

    public DbVaSqlAction() {
        super("DB-VA SQL...", 'D');
    }

    protected boolean isAvailable() {
        return IdeState.getInstance().isProjectOpened();
    }
}
