/*
 * Collects, in the order they are added, the property menu items shown for one model type; items
 * are appended through addItem or its alias add.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A property popup menu of one model type: its items. The icon and the popup-menu processor that
 * the providers name are not kept: ModelPopupMenuProcessor is the one processor, and no item shows
 * an icon.
 */
public class ActionMenu {

    private final String modelType;
    private final List<PropertyMenuItem> items = new ArrayList<PropertyMenuItem>();

    public ActionMenu(String modelType, Object icon, String processor) {
        this.modelType = modelType;
    }

    public String getModelType() {
        return modelType;
    }

    /**
     * Returns the live list, so a caller's changes to it change the menu's items.
     */
    public List<PropertyMenuItem> getItems() {
        return items;
    }

    public void addItem(PropertyMenuItem item) {
        items.add(item);
    }

    /**
     * Same as addItem; a duplicate item is kept as a second entry.
     */
    public void add(PropertyMenuItem item) {
        addItem(item);
    }
}
