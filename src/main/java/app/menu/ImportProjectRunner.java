/*
 * Forwards an action event to the host IDE's import action, and does nothing when no action was
 * given.
 */
package app.menu;

import java.awt.event.ActionEvent;

import com.vp.vpsde.nb.actions.VPSDEAction;

/**
 * Runs the host IDE's own import action, when the host gave one.
 */
public class ImportProjectRunner {

    private final VPSDEAction action;

    public ImportProjectRunner(VPSDEAction action) {
        this.action = action;
    }

    public void actionPerformed(ActionEvent e) {
        if (action != null) {
            action.actionPerformed(e);
        }
    }
}
