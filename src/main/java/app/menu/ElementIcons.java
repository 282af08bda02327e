package app.menu;

import javax.swing.Icon;

/**
 * The icon and name of each element kind. The program ships no images, so each is the blank
 * placeholder of Icons.
 */
public class ElementIcons {

    private static final ElementIcons instance = new ElementIcons();

    public static ElementIcons getInstance() {
        return instance;
    }

    public static ElementIcons get() {
        return instance;
    }

    public Icon getIcon(String type) {
        return Icons.getIcon("icons/model/" + type + ".png");
    }

    public Icon iconForType(String type) {
        return getIcon(type);
    }

    public Icon iconFor(ModelNode element) {
        return getIcon(element.getModelType());
    }

    public String typeName(String type) {
        return type;
    }
}

/** The icon of an element by its icon key (its kind). */
class TypeIcons {

    static TypeIcons get() {
        return new TypeIcons();
    }

    Icon iconFor(String key) {
        return ElementIcons.get().getIcon(key);
    }
}
