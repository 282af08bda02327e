/*
 * Wraps a list of stereotype names so callers can test, add and remove names. The element-bound
 * form takes its list from the owner's item, and it records names it could not apply in the item's
 * "unresolvedStereotypes" property.
 */
package app.menu;

import java.util.List;

/**
 * The names of the stereotypes applied to an element; as the importers write it, the element's
 * stereotypes property.
 */
public class StereotypeSet extends ModelProperty {

    private final List<String> names;

    public StereotypeSet(List<String> names) {
        super((ModelElement) null);
        this.names = names;
    }

    public StereotypeSet(MetaModelElement owner) {
        super(owner);
        this.names = owner.getItem().getStereotypes();
    }

    public boolean contains(String name) {
        return names.contains(name);
    }

    /** The element, which takes a stereotype through addMetaModelElement. */
    public MetaModelElement getValue() {
        return (MetaModelElement) owner;
    }

    /** Keeps the name of a stereotype that could not be applied in "unresolvedStereotypes". */
    public void addUnresolved(String name, ImportFactory factory) {
        // Names are appended with commas: the first call with "A" stores "A", and a later call
        // with "B" gives "A,B".
        String old = owner.item.getProperty("unresolvedStereotypes");
        owner.item.setProperty("unresolvedStereotypes", old == null ? name : old + "," + name);
    }

    public void addStereotype(String name, Project repository) {
        // A name already present is skipped, so repeated calls leave one copy.
        if (!contains(name)) {
            names.add(name);
        }
    }

    public void remove(String name) {
        // List.remove drops only the first matching entry and ignores a name that is absent.
        names.remove(name);
    }
}
