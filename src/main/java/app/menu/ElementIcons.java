/*
 * A shared instance that maps element type keys to localized labels and to model icons. Several
 * methods are aliases for one lookup.
 */
package app.menu;

import javax.swing.Icon;

/**
 * The icons and labels of the element types.
 */
public class ElementIcons {

    private static final ElementIcons instance = new ElementIcons();

    public static ElementIcons getInstance() {
        return instance;
    }

    /** The label of an element type, in the user's language. */
    public String getLabel(String type) {
        // The type key itself is the message key.
        return Messages.getInstance().getString(type);
    }

    public static ElementIcons get() {
        return instance;
    }

    public Icon getIcon(String type) {
        // The path is built from the type, so "Class" gives "icons/model/Class.png".
        return Icons.getIcon("icons/model/" + type + ".png");
    }

    public Icon iconForType(String type) {
        return getIcon(type);
    }

    public Icon iconFor(ModelNode element) {
        // Looks up the icon by the element's model type.
        return getIcon(element.getModelType());
    }

    public String typeName(String type) {
        return getLabel(type);
    }
}
