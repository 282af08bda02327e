/*
 * Base class for menu actions that show a registered pane. It is enabled only while a project is
 * open. When used, it looks up the pane by name, docks it first in window integration mode, then
 * opens and activates it. In either integration mode it also sends an "open" event for the pane.
 * Both methods are final, so subclasses only supply the constructor arguments.
 */
package app.menu;

import java.awt.event.ActionEvent;

import org.openide.windows.TopComponent;

public abstract class PaneAction extends MenuAction {

    /**
     * Key passed to PaneRegistry.findPane; it can differ from the localised display name.
     */
    private final String paneName;

    public PaneAction(String paneName, String name, char mnemonic, String iconPath) {
        // The display name is localised through Messages, while the pane name is kept raw for the
        // lookup.
        super(Messages.getInstance().getString(name), Icons.getIcon(iconPath), true);
        setMnemonicKey(mnemonic);
        this.paneName = paneName;
    }

    @Override
    protected final boolean checkEnabled() {
        if (!WorkspaceManager.getInstance().isProjectOpen()) {
            return false;
        }
        return true;
    }

    @Override
    protected final void perform(ActionEvent e) {
        String paneName = this.paneName;
        TopComponent ex = null;
        ex = PaneRegistry.getInstance().findPane(paneName);
        // Docking is done before open so that the pane appears in its docked place.
        if (Environment.isWindowIntegrationMode()) {
            PaneDocking.attach(ex, paneName);
        }
        ex.open();
        ex.requestActive();

        // A failure while dispatching the open event is reported, but the pane stays open.
        if (Environment.isIntegrationMode() || Environment.isWindowIntegrationMode()) {
            try {
                new PaneEventDispatcher().dispatch(ex, "open", null, null);
            } catch (Exception ee) {
                ErrorLog.report(ee);
            }
        }
    }
}
