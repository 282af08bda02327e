/*
 * Layered pane with three layers: the main table at the default layer, an optional overlay at the
 * palette layer, and an optional placeholder at the higher modal layer, so the placeholder also
 * covers the overlay. Each setter removes the old component before adding the new one. doLayout
 * stretches main and the placeholder over the whole pane and floats the overlay as a centred box
 * near the top. The preferred size is always the main component's.
 */
package app.menu;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;

/** The table over which a callout or a placeholder is shown. */
class OverlayPane extends JLayeredPane {

    private JComponent main;
    private JComponent overlay;
    private Component placeholder;

    OverlayPane(JScrollPane main) {
        setMain(main);
    }

    /**
     * main must not be null, because add, getPreferredSize and doLayout all use it without a
     * check.
     */
    void setMain(JComponent c) {
        if (main != null) {
            remove(main);
        }
        main = c;
        add(c, DEFAULT_LAYER);
        revalidate();
    }

    void setOverlay(JComponent c) {
        if (overlay != null) {
            remove(overlay);
        }
        overlay = c;
        // A null argument only removes the current overlay.
        if (c != null) {
            add(c, PALETTE_LAYER);
        }
        revalidate();
        repaint();
    }

    void setPlaceholder(Component c) {
        if (placeholder != null) {
            remove(placeholder);
        }
        placeholder = c;
        // A null argument only removes the current placeholder.
        if (c != null) {
            add(c, MODAL_LAYER);
        }
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        return main.getPreferredSize();
    }

    @Override
    public void doLayout() {
        main.setBounds(0, 0, getWidth(), getHeight());
        if (placeholder != null) {
            placeholder.setBounds(0, 0, getWidth(), getHeight());
        }
        if (overlay != null) {
            Dimension d = overlay.getPreferredSize();
            // Width is the preferred width but at least 300, capped at the pane width minus 10.
            // For example, a 600-wide pane and a 200-wide preferred size give width 300 at x 150,
            // y 20, with height at most the pane height minus 20.
            int w = Math.min(getWidth() - 10, Math.max(d.width, 300));
            overlay.setBounds((getWidth() - w) / 2, 20, w, Math.min(getHeight() - 20, d.height));
        }
    }
}
