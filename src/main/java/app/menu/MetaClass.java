/*
 * Holds a model element kind and turns it into readable text for display.
 */
package app.menu;

/**
 * A kind of model element, with the name it shows.
 */
public class MetaClass {

    private final String kind;

    public MetaClass(String kind) {
        this.kind = kind;
    }

    /** The kind in words: "TaggedValue" shows as "Tagged Value". */
    public String getDisplayName() {
        // A space goes only between a lowercase and an uppercase letter, so "AssociationEnd"
        // becomes "Association End" but a capital run such as "DBTable" stays unchanged.
        return Messages.getInstance().getString(kind.replaceAll("([a-z])([A-Z])", "$1 $2"));
    }
}
