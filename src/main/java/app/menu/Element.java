package app.menu;

/**
 * The family of change elements that the revision panels show: an element with changes
 * (ModelElement2, DiagramElement for a view), a deleted element, and their parts.
 */
public interface Element {
}

/** A change element, as a row of the change tables refers to it. */
interface ModelObject {

    String getName();

    String getType();

    String getReferenceId();

    /** The row of the change table that shows it. */
    int getIndex();

    void setIndex(int index);
}

/** An element with changed attributes. */
interface AttributeOwner {

    Object[] getAttributes();
}

/** An element with changed connectors. */
interface ConnectorOwner {

    Object[] getConnectors();
}

/** An element with groups of changed elements. */
interface ListContainer {

    ElementGroup[] getGroups();
}

/** An element with changed children. */
interface ChildrenElement {

    ModelObject[] getChildren();
}

/** An element linked to the compared one. */
interface LinkedElement extends Element, ModelObject {
}

/** An element known only by its name. */
interface NamedElement extends Element, ModelObject {
}

/** A named group of changed elements. */
interface ElementGroup {

    String getName();

    Element[] getElements();
}

/** One changed property: its value in the project and its original value in the revision. */
class ElementItem {

    private final Element element;
    private final String name;
    private final Object value;
    private final Object originalValue;

    ElementItem(Element element, String name, Object value, Object originalValue) {
        this.element = element;
        this.name = name;
        this.value = value;
        this.originalValue = originalValue;
    }

    Element getElement() {
        return element;
    }

    String getName() {
        return name;
    }

    Object getValue() {
        return value;
    }

    Object getOriginalValue() {
        return originalValue;
    }
}

/** The changes of a diagram's element view. */
class DiagramElement extends ModelElement2 {

    DiagramElement(String id) {
        super(id);
    }
}

/** An element of the revision that the project no longer has. */
class DeletedElement implements Element, ModelObject {

    private final String id;
    private final String name;
    private final String type;
    private int index;

    DeletedElement(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getReferenceId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
