/*
 * Switches a CardLayout to its "mouseover" card when the mouse enters the component it listens on.
 * It does nothing when the mouse exits, so the card stays shown until something else switches it.
 */
package app.menu;

import java.awt.CardLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/** Shows the "mouseover" card (the Details button) while the mouse is over the "..." card. */
class MouseOverListener extends MouseAdapter {

    final CardLayout layout;
    final JPanel cards;

    MouseOverListener(ElementDetailsPanel panel, CardLayout layout, JPanel cards) {
        this.layout = layout;
        this.cards = cards;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        layout.show(cards, "mouseover");
    }
}
