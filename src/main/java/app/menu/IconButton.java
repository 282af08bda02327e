/*
 * A flat, icon-only Swing button.
 */
package app.menu;

import javax.swing.Icon;
import javax.swing.JButton;

/** A button that is only its icon. */
class IconButton extends JButton {

    IconButton(Icon icon) {
        super(icon);
        setBorderPainted(false);
        setContentAreaFilled(false);
        // Not focusable, so clicking it does not take keyboard focus from the current component.
        setFocusable(false);
    }
}
