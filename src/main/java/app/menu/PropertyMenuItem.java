/*
 * Holds a menu item's property key, fixed at construction, plus an item type, label and tooltip
 * that can each be changed later. Several setters share one field: setIcon and setDescription
 * write the tooltip, setEditorClass and setEditorType write the item type, and setTitle and
 * setDisplayName write the label. Whichever setter of a group runs last decides the value.
 */
package app.menu;

/**
 * One item of a property popup menu: the element's property it shows and sets, the kind of item
 * (BooleanPropertyMenuItem, VisibilityPropertyMenuItem), its label and its tooltip.
 */
public class PropertyMenuItem {

    private final String property;
    private String itemType;
    private String label;
    private String tooltip;

    /**
     * The label and tooltip stay null until a setter gives them a value.
     */
    public PropertyMenuItem(String property, String itemType) {
        this.property = property;
        this.itemType = itemType;
    }

    public String getProperty() {
        return property;
    }

    public String getItemType() {
        return itemType;
    }

    public String getLabel() {
        return label;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setIcon(String tooltip) {
        setTooltip(tooltip);
    }

    public void setDescription(String tooltip) {
        setTooltip(tooltip);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setEditorClass(String itemType) {
        setItemType(itemType);
    }

    public void setEditorType(String itemType) {
        setItemType(itemType);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String label) {
        setLabel(label);
    }

    public void setDisplayName(String label) {
        setLabel(label);
    }
}
