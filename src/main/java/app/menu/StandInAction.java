/*
 * A menu action whose label key is translated for display, while the untranslated key names the
 * tool handed to the controller. It is available only while the model can be edited, and
 * subclasses may override that.
 */
package app.menu;

import java.awt.event.ActionEvent;

/**
 * Menu entry of a tool whose work this build does not hold: it asks the controller for the tool by
 * its label, and the controller's stand-in says so (see README). By default it needs a model that
 * can be changed.
 */
public abstract class StandInAction extends MenuAction {

    private final String tool;

    protected StandInAction(String label, char mnemonic) {
        super(Messages.getInstance().getText(label), Icons.getIcon("icons/toolbar/empty.gif"));
        setMnemonicChar(mnemonic);
        tool = label;
    }

    protected boolean isAvailable() {
        return IdeState.getInstance().isModelEditable();
    }

    protected void performAction(ActionEvent e) {
        // Each click looks up the controller anew from ActionDispatcher and passes it the raw
        // label key.
        ActionDispatcher.getInstance().getController().getToolActions().openTool(tool);
    }
}
