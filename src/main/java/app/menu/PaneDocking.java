/*
 * Chooses the window manager's "explorer" mode for the Model Explorer and "output" for any other
 * pane, then docks the component there. When the mode is not found the pane is left where it is.
 */
package app.menu;

import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Docks a pane into the host's window layout in window integration mode: the Model Explorer beside
 * the host's explorer, every other pane with the host's output.
 */
public class PaneDocking {

    public static void attach(TopComponent tc, String paneName) {
        Mode mode = WindowManager.getDefault().findMode(ModelExplorerPane.NAME.equals(paneName) ? "explorer" : "output");
        if (mode != null) {
            mode.dockInto(tc);
        }
    }
}
