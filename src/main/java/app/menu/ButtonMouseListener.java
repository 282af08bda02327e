/*
 * Overrides MouseOverListener so that entering the button does nothing and leaving it flips the
 * shared card panel back to the card named normal.
 */
package app.menu;

import java.awt.CardLayout;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/** Goes back to the "normal" card when the mouse leaves the Details button. */
class ButtonMouseListener extends MouseOverListener {

    ButtonMouseListener(ElementDetailsPanel panel, CardLayout layout, JPanel cards) {
        super(panel, layout, cards);
    }

    /**
     * Left empty, so whatever MouseOverListener does on entry is replaced by nothing.
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        layout.show(cards, "normal");
    }
}
