/*
 * Builds Model Explorer popups by letting each part of the program add its entries.
 * ElementCommands adds element commands first, then TeamworkHistory adds its history entry.
 */
package app.menu;

import javax.swing.JPopupMenu;

/**
 * The popup of a model element, opened by a right-click on it in the Model Explorer. Each part of
 * the program that has a command on an element adds its entry here.
 */
public class ElementPopup {

    /** The popup for the element, or null when it has no entries. */
    public static JPopupMenu create(ModelItem element) {
        JPopupMenu menu = new JPopupMenu();
        ElementCommands.addTo(menu, element);
        TeamworkHistory.addEntry(menu, element);
        // Null tells the caller to show no popup, for example when no project is open and history
        // adds nothing.
        return menu.getComponentCount() == 0 ? null : menu;
    }

    /** The popup of a diagram in the Model Explorer. */
    public static JPopupMenu create(Diagram diagram) {
        JPopupMenu menu = new JPopupMenu();
        TeamworkHistory.addEntry(menu, diagram);
        // Unlike the element form, this may return an empty menu.
        return menu;
    }
}
