/*
 * Panel that fills a BorderLayout with a centred "Loading..." label translated through Messages.
 */
package app.menu;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** Covers the table while its rows are loaded. */
class PlaceholderPanel extends JPanel {

    PlaceholderPanel() {
        super(new BorderLayout());
        add(new JLabel(Messages.get().text("Loading..."), JLabel.CENTER));
    }
}
