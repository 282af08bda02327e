/*
 * Keeps a static registry of menu providers keyed by the model type of the menu each builds,
 * filled once with the built-in providers when the class loads. addItems looks the element's kind
 * up there and turns each property item of a freshly built menu into a Swing item bound to the
 * element. Choosing an item writes the property and marks the open project changed.
 */
package app.menu;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * The popup-menu processor that the property menus name: the providers registered by the model
 * type that their menu is for, and the items that show and set an element's properties in its
 * popup. A boolean item is a check box; a visibility item is a submenu of the visibilities.
 */
public class ModelPopupMenuProcessor {

    /**
     * Index 0 is the default shown when an element has no visibility property.
     */
    static final String[] VISIBILITIES = {"public", "protected", "private", "package"};

    /**
     * A later provider for the same model type replaces the earlier one; the map keeps
     * registration order.
     */
    private static final Map<String, MenuProvider> providers = new LinkedHashMap<String, MenuProvider>();

    static {
        for (MenuProvider p : new MenuProvider[] {new InputPinMenu(), new InteractionActorMenu(), new JoinNodeMenuProvider(),
                new ModelPopupMenuProvider(), new PropertyMenuFactory(), new SendSignalActionMenuProvider()}) {
            register(p);
        }
    }

    /** Registers the provider under the model type of the menu that it builds. */
    public static void register(MenuProvider provider) {
        // build is called just to learn the model type, so registering costs one menu build.
        providers.put(provider.build().getModelType(), provider);
    }

    /** Adds the property items of the element's kind to its popup, when its kind has a menu. */
    public static void addItems(JPopupMenu popup, ModelItem element) {
        // The kind must equal the menu's model type exactly; kinds without a provider get no extra
        // items.
        MenuProvider provider = providers.get(element.getKind());
        if (provider == null) {
            return;
        }
        // The menu is built again on every popup.
        for (PropertyMenuItem item : provider.build().getItems()) {
            popup.add(createItem(item, element));
        }
    }

    static JMenuItem createItem(PropertyMenuItem item, ModelItem element) {
        String key = item.getProperty();
        // The item's label is a message key and is translated here; the tooltip is used as given.
        String label = Messages.getInstance().getString(item.getLabel());
        JMenuItem menuItem;
        if ("VisibilityPropertyMenuItem".equals(item.getItemType())) {
            JMenu menu = new JMenu(label);
            ButtonGroup group = new ButtonGroup();
            // A missing property shows "public" selected; a value outside the list leaves no
            // choice selected.
            String current = element.getProperty(key) == null ? VISIBILITIES[0] : element.getProperty(key);
            for (String v : VISIBILITIES) {
                JRadioButtonMenuItem choice = new JRadioButtonMenuItem(v, v.equals(current));
                choice.addActionListener(e -> set(element, key, v));
                // The group keeps the choices mutually exclusive.
                group.add(choice);
                menu.add(choice);
            }
            menuItem = menu;
        } else {
            // parseBoolean gives false for null and for anything but "true" in any case, so an
            // unset property shows unchecked.
            JCheckBoxMenuItem check = new JCheckBoxMenuItem(label, Boolean.parseBoolean(element.getProperty(key)));
            // Writes "true" or "false" as text, the form parseBoolean reads back.
            check.addActionListener(e -> set(element, key, String.valueOf(check.isSelected())));
            menuItem = check;
        }
        menuItem.setToolTipText(item.getTooltip());
        return menuItem;
    }

    private static void set(ModelItem element, String key, String value) {
        element.setProperty(key, value);
        // The element is updated even with no project open; only the change mark is skipped then.
        Project project = ProjectManager2.getInstance().getProject();
        if (project != null) {
            project.changed();
        }
    }
}
