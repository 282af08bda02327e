/*
 * Shared layout constants for panels: empty borders, colours, a button size and a table font, all
 * built once when the class loads.
 */
package app.menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * The colours, fonts, borders and sizes of the program's panels.
 */
public class Styles {

    /**
     * createEmptyBorder takes top, left, bottom, right, so this border is 10 pixels above and
     * below and 0 at the sides.
     */
    public static final Border TITLE_BORDER = BorderFactory.createEmptyBorder(10, 0, 10, 0);
    public static final Border BUTTON_BAR_BORDER = BorderFactory.createEmptyBorder(10, 0, 10, 0);
    public static final Color TEXT_COLOR = new Color(40, 40, 40);
    public static final Color SEPARATOR_COLOR = Color.GRAY;
    public static final Color LABEL_COLOR = new Color(190, 200, 215);
    public static final Dimension BUTTON_SIZE = new Dimension(140, 36);
    public static final Color border = Color.GRAY;
    /**
     * Uses the look and feel's "Table.font" when it has one, else plain Dialog at 12 points. The
     * value is read once, so a later look-and-feel change does not update it.
     */
    public static final Font font = UIManager.getFont("Table.font") != null ? UIManager.getFont("Table.font") : new Font("Dialog", Font.PLAIN, 12);
    public static final Color panelBackground = new Color(60, 70, 90);
}
