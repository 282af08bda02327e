/*
 * An abstract Swing label drawn as a badge for an element view. It shows the subclass's icon next
 * to a word taken from the subclass name, on a light yellow background with a dark border and a
 * hand cursor.
 */
package app.menu;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A badge on an element view of a diagram that tells how the element changed since a revision. It
 * shows its icon with a letter, because the program ships no images.
 */
public abstract class ElementFlag extends JLabel {

    private final ElementView view;

    public ElementFlag(ElementView view, Icon icon) {
        super(icon);
        this.view = view;
        setOpaque(true);
        setBackground(new Color(255, 230, 150));
        setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        // Every "Flag" in the class name is removed, so a subclass named AddedFlag shows "Added".
        setText(getClass().getSimpleName().replace("Flag", ""));
        setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
    }

    public ElementView getView() {
        return view;
    }
}
