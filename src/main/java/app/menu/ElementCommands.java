/*
 * Fills an element's popup menu with property, stereotype, tagged value and type commands. It
 * needs an open project and does nothing without one. Separators split its entries from what the
 * menu already holds and from ModelPopupMenuProcessor's items. The Type command parses the user's
 * text with a PropertyTypeEditor in setType, which writes the "type" and "typeModifier"
 * properties.
 */
package app.menu;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * The entries of an element's popup for its properties, stereotypes and tagged values: the
 * property items of its kind, the Stereotypes submenu and its owner's, Tagged Values, and Type for
 * an attribute.
 */
public class ElementCommands {

    public static void addTo(JPopupMenu menu, ModelItem element) {
        Project project = ProjectManager2.getInstance().getProject();
        if (project == null) {
            return;
        }
        // A leading separator is added only when other entries are already in the menu.
        if (menu.getComponentCount() > 0) {
            menu.addSeparator();
        }
        int before = menu.getComponentCount();
        ModelPopupMenuProcessor.addItems(menu, element);
        // The separator after the processor's items is added only if the processor added any,
        // which avoids two separators in a row.
        if (menu.getComponentCount() > before) {
            menu.addSeparator();
        }
        menu.add(new StereotypeMenu(new StereotypeContext(element, project)));
        // A top-level element gets no owner submenu.
        if (element.getOwner() != null) {
            menu.add(new OwnerMenu(new StereotypeContext(element.getOwner(), project)));
        }
        Messages messages = Messages.getInstance();
        JMenuItem tagged = new JMenuItem(messages.getString("Tagged Values..."));
        tagged.addActionListener(e -> TaggedValuesTable.showDialog(TaggedValuesTable.create(new TaggedValueEditor(), element),
                messages.getString("Tagged Values") + " - " + element.getName()));
        menu.add(tagged);
        // Only attributes and properties have a Type command.
        if (element.getKind().equals("Attribute") || element.getKind().equals("Property")) {
            JMenuItem type = new JMenuItem(messages.getString("Type..."));
            type.addActionListener(e -> {
                // The current text is the type plus its modifier, for example "int" and "[]"
                // showing as "int[]". With no type set the dialog starts empty.
                String current = element.getProperty("type") == null ? "" : element.getProperty("type") + nonNull(element.getProperty("typeModifier"));
                Object typed = JOptionPane.showInputDialog((Component) e.getSource(), messages.getString("Type"), current);
                // Cancel gives null and leaves the element unchanged.
                if (typed != null) {
                    setType(element, typed.toString());
                }
            });
            menu.add(type);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Sets the attribute's type through its property editor: the type goes to the property
     * "type", an array suffix to "typeModifier".
     */
    static void setType(ModelItem attribute, String typeName) {
        PropertyTypeEditor editor = new PropertyTypeEditor();
        // The editor reports the parsed name to the first callback and the suffix to the second.
        // An empty suffix is stored as null rather than "".
        editor.bind(null, value -> attribute.setProperty("type", (String) value),
                name -> attribute.setProperty("typeModifier", name.isEmpty() ? null : name), null);
        editor.setType(typeName, "");
        // This runs after the editor has written both properties.
        ProjectManager2.getInstance().getProject().changed();
    }
}
