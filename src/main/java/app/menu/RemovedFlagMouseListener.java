/*
 * On click, focuses the model container on the removed element, adds a RestoreFlag carrying the
 * restore listener, and clears the diagram container. Hover events toggle the flag's icon.
 */
package app.menu;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RemovedFlagMouseListener extends MouseAdapter {

    final ActionListener listener;
    final RemovedFlag flag;

    RemovedFlagMouseListener(RemovedFlag flag, ActionListener listener) {
        super();
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        flag.modelContainer.reset(false, flag.getView().getElement(), flag.diagramContainer);

        // The listener is handed to the restore flag; this class never invokes it directly.
        RestoreFlag restoreFlag = new RestoreFlag(flag.getView(), listener);
        flag.modelContainer.addFlag(restoreFlag);

        flag.diagramContainer.reset(false, null, null);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        flag.setHover(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        flag.setHover(false);
    }
}
