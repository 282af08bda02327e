/*
 * Mutable record behind one row of the revision table, read directly by the rows, editors and
 * listeners in this package. One constructor describes a model element with its change object and
 * moved flag, and the other describes a repository reference. removeElement and restoreElement
 * report the item to the owning view's filter with the view's index, and setState records the
 * outcome.
 */
package app.menu;

public class RevisionItem {

    String name;
    String displayName;
    String elementType;
    String documentation;
    char kind;
    ModelObject model;
    ModelNode element;
    ElementRepository elementRef;
    boolean moved;
    boolean resolved;
    boolean reverted;
    boolean restored;
    final RevisionView owner;

    public RevisionItem(RevisionView owner, String name, String displayName,
            String elementType, String documentation, char kind,
            ModelNode element, ModelObject model, boolean moved) {
        this.owner = owner;
        resolved = false;
        reverted = false;
        restored = false;
        this.name = name;
        this.displayName = displayName;
        this.elementType = elementType;
        this.documentation = documentation;
        this.kind = kind;
        this.element = element;
        this.model = model;
        this.moved = moved;
    }

    /**
     * Leaves element, model and moved at their defaults; restoreElement relies on the elementRef
     * given here.
     */
    public RevisionItem(RevisionView owner, String name, String displayName,
            String elementType, String documentation, char kind,
            ElementRepository elementRef) {
        this.owner = owner;
        resolved = false;
        reverted = false;
        restored = false;
        this.name = name;
        this.displayName = displayName;
        this.elementType = elementType;
        this.documentation = documentation;
        this.kind = kind;
        this.elementRef = elementRef;
    }

    public void removeElement() {
        owner.filter.markRemoved(name, owner.index);
    }

    public void restoreElement() {
        owner.filter.markRestored(elementRef.getId(), owner.index);
    }

    /**
     * Supplies the text the table renderer shows in the name column.
     */
    @Override
    public String toString() {
        return displayName;
    }

    public void setState(boolean reverted, boolean restored) {
        // Once resolved is set, the row stops showing its change icon in the last column.
        resolved = true;
        this.reverted = reverted;
        this.restored = restored;
    }
}
