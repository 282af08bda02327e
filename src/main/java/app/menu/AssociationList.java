/*
 * Typed list of a class's AssociationElement entries.
 */
package app.menu;

/**
 * The associations a class holds to other types.
 */
public class AssociationList extends ElementList<AssociationElement> {

    public AssociationList() {
        super(AssociationElement.class);
    }
}
