package app.menu;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A raised panel with a translucent blue background color
 */
public class SwatchPanel extends JPanel {

    /** The default constructor */
    public SwatchPanel() {

        this.setSize(40, 40);
        // Alpha 50 of 255 keeps the blue mostly transparent, so what lies beneath shows through.
        this.setBackground(new Color(102, 102, 255, 50));
        this.setOpaque(true);
        this.setBorder(BorderFactory.createRaisedBevelBorder());
    }

}
