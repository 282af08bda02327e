/*
 * JComboBox of strings made editable so a path can be typed in.
 */
package app.menu;

import javax.swing.JComboBox;

/**
 * A combo of file paths whose path can also be typed.
 */
public class PathComboBox extends JComboBox<String> {

    public PathComboBox() {
        setEditable(true);
    }
}
