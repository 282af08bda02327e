/*
 * Element badge showing an icon; every mouse click on it goes to the given listener as an
 * ActionEvent whose source is this flag and whose command is "restore".
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** The badge that a removed element's view gets once chosen: a click restores the element. */
class RestoreFlag extends ElementFlag {

    RestoreFlag(ElementView view, ActionListener listener) {
        super(view, Icons.load("icons/teamworkserver/TWRevision/FlagRestore.png"));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                listener.actionPerformed(new ActionEvent(RestoreFlag.this, ActionEvent.ACTION_PERFORMED, "restore"));
            }
        });
    }
}
