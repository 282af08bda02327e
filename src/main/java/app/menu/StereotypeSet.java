package app.menu;

/**
 * The stereotypes of a model element.
 */
public class StereotypeSet extends ModelProperty {

    public StereotypeSet(MetaModelElement owner) {
        super(owner);
    }

    /** The element, which takes a stereotype through addMetaModelElement. */
    public MetaModelElement getValue() {
        return (MetaModelElement) owner;
    }

    /** Keeps the name of a stereotype that could not be applied in "unresolvedStereotypes". */
    public void addUnresolved(String name, ImportFactory factory) {
        String old = owner.item.getProperty("unresolvedStereotypes");
        owner.item.setProperty("unresolvedStereotypes", old == null ? name : old + "," + name);
    }
}
