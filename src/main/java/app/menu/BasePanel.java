package app.menu;

import javax.swing.JPanel;

/** A page of the teamwork history window. */
class BasePanel extends JPanel {
}
