/*
 * Routes mouse events on a ModifiedFlag to its hover and details logic: entering and leaving
 * toggle setHover, and a click opens the detail panels through showDetails.
 */
package app.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ModifiedFlagMouseListener extends MouseAdapter {

    final ModifiedFlag flag;

    ModifiedFlagMouseListener(ModifiedFlag flag) {
        super();
        this.flag = flag;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        flag.showDetails();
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
