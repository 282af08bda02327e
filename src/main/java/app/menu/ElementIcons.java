package app.menu;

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
        return Messages.getInstance().getString(type);
    }
}
