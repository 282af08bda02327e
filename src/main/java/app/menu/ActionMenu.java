package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A property popup menu of one model type: its items, and the popup-menu processor that shows
 * them.
 */
public class ActionMenu {

    private final String modelType;
    private final Object icon;
    private final String processor;
    private final List<PropertyMenuItem> items = new ArrayList<PropertyMenuItem>();

    public ActionMenu(String modelType, Object icon, String processor) {
        this.modelType = modelType;
        this.icon = icon;
        this.processor = processor;
    }

    public String getModelType() {
        return modelType;
    }

    public Object getIcon() {
        return icon;
    }

    public String getProcessor() {
        return processor;
    }

    public List<PropertyMenuItem> getItems() {
        return items;
    }

    public void addItem(PropertyMenuItem item) {
        items.add(item);
    }

    public void add(PropertyMenuItem item) {
        addItem(item);
    }
}
