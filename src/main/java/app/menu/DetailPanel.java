/*
 * Paints a rounded rectangle in Styles.panelBackground, with 15-pixel corner arcs, behind its
 * content and keeps the element view it describes; the empty border pads the content by 8
 * vertically and 10 horizontally.
 */
package app.menu;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** A callout about one element view: a dark rounded panel. */
class DetailPanel extends JPanel {

    private final ElementView view;

    DetailPanel(ElementView view) {
        this.view = view;
        // It is non-opaque so the corners outside the rounded shape show what lies beneath instead
        // of a square fill.
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
    }

    ElementView getView() {
        return view;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(Styles.panelBackground);
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 15, 15);
        super.paintComponent(g);
    }
}
