/*
 * Reads and edits a project element during import and for the ORM mapping, storing every link as
 * an id in the item's properties. view decides which object stands for a related item: the import
 * factory's during an import, otherwise the element's own view, so lookups, parents and children
 * all go through it. Tagged values are the one special composite property, kept in a field and
 * made lazily; other composites are children linked by id. addChild moves an item between owners,
 * while removeChild only detaches it.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A model element of the project as the importers write it: a view onto the project's element
 * (ModelItem). The factory gives one view for each element, so views compare by identity. It is
 * also the element as the ORM mapping reads and edits it (MetaModelElementView): a link to another
 * element is a property that holds its id, an owned detail is a child whose id the property holds.
 */
public class MetaModelElement extends MetaElement implements MetaModelElementView {

    /**
     * Null outside an import; view then falls back to ModelElement.of.
     */
    final ImportFactory factory;
    private TaggedValueCollection taggedValues;

    public MetaModelElement(ModelItem item, ImportFactory factory) {
        super(item);
        this.factory = factory;
    }

    /** The element's documentation, tagged values and stereotypes; null for another name. */
    public ModelProperty getModelPropertyByName(String name) {
        // A new property object is made on every call.
        switch (name) {
            case "documentation":
                return new DocumentationProperty(this);
            case "taggedValues":
                return new TaggedValuesProperty(this);
            case "stereotypes":
                return new StereotypeSet(this);
            default:
                return null;
        }
    }

    /** The element's tagged values, or null while it has none; for another name, the owned detail. */
    public MetaModelElement getModelPropertyAsCompositeMetaModelElement(String name) {
        // The collection is made on the first request, and only when the item already has tagged
        // values; after that the cached one is returned.
        if (name.equals("taggedValues") && taggedValues == null && !item.getTaggedValues().isEmpty()) {
            setModelPropertyAsCompositeMetaModelElement(name, new TaggedValueCollection(factory));
        }
        return name.equals("taggedValues") ? taggedValues : getModelPropertyAsMetaModelElement(name);
    }

    /** The element's tagged values; for another name, the detail becomes this element's child. */
    public void setModelPropertyAsCompositeMetaModelElement(String name, MetaModelElement value) {
        if (name.equals("taggedValues")) {
            taggedValues = (TaggedValueCollection) value;
            // The collection records its owning item so its values are tied to this element.
            taggedValues.owner = item;
        } else {
            if (value != null) {
                // The detail is moved under this element before its id is stored; a null value
                // only clears the link and leaves any earlier detail in place as a child.
                addChild(value);
            }
            setModelPropertyAsMetaModelElement(name, value);
        }
    }

    /** The children of the kind. */
    public MetaModelElement[] toChildrenArray(String kind) {
        List<MetaModelElement> list = new ArrayList<MetaModelElement>();
        for (ModelItem c : item.getChildren()) {
            if (c.getKind().equals(kind)) {
                list.add(view(c));
            }
        }
        return list.toArray(new MetaModelElement[0]);
    }

    /** Adds a new child of the kind and gives it back. */
    public MetaModelElement createChild(String kind) {
        // The new child starts with an empty name.
        return view(item.add(new ModelItem(kind, "")));
    }

    /** Adds a stereotype by name to the element's stereotypes, any other element as a child. */
    public void addMetaModelElement(MetaModelElement element) {
        if (element instanceof Stereotype2) {
            // A stereotype name is added once at most, so adding the same stereotype twice has no
            // effect.
            if (!item.getStereotypes().contains(element.getName())) {
                item.getStereotypes().add(element.getName());
            }
        } else {
            // Unlike addChild, the item is not first removed from its old owner or from the top
            // level.
            item.add(element.item);
        }
    }

    /** Names the element's sub-diagram by the diagram's id. */
    public void addSubDiagram(ElementRepository diagram) {
        item.setProperty("subDiagram", diagram.getId());
    }

    @Override
    public String toString() {
        return item.toString();
    }

    /** The element's view: the import factory's, or the element's one view outside an import. */
    protected MetaModelElement view(ModelItem c) {
        if (c == null) {
            return null;
        } else if (factory != null) {
            return factory.view(c);
        }
        ModelElement v = ModelElement.of(c);
        // An element with no MetaModelElement view gets a new one on each call, so identity
        // comparison does not hold for it.
        return v instanceof MetaModelElement ? (MetaModelElement) v : new MetaModelElement(c, null);
    }

    @Override
    public MetaModelElement getParent() {
        return view(item.getOwner());
    }

    /** The element whose id the property holds, or null. */
    @Override
    public MetaModelElement getModelPropertyAsMetaModelElement(String key) {
        String id = item.getProperty(key);
        return id == null ? null : view(find(id));
    }

    public void setModelPropertyAsMetaModelElement(String key, MetaModelElementView value) {
        // Stores only the target's id; a null value passes null to clear the property.
        item.setProperty(key, value == null ? null : value.getItem().getId());
    }

    /** The details the element owns under the property. */
    public MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String key) {
        return new OwnedElementCollection(this, key);
    }

    /** The chosen value, empty when none is chosen. */
    public String getModelPropertyAsStringSelection(String key) {
        String v = item.getProperty(key);
        // An unset property gives "" rather than null.
        return v == null ? "" : v;
    }

    public void setModelPropertyAsBoolean(String key, boolean value) {
        item.setProperty(key, String.valueOf(value));
    }

    public void setModelPropertyAsInt(String key, int value) {
        item.setProperty(key, String.valueOf(value));
    }

    public void setModelPropertyAsStringSelection(String key, String value) {
        item.setProperty(key, value);
    }

    public void setModelPropertyAsTextMetaModelElement(String key, String value) {
        item.setProperty(key, value);
    }

    /** Moves the element here from its owner, or from the project's top level. */
    public void addChild(MetaModelElementView child) {
        ModelItem c = child.getItem();
        if (c.getOwner() != null) {
            c.getOwner().getChildren().remove(c);
        } else {
            // An element without an owner is assumed to sit in the project's top-level list.
            getModelRepository().getElements().remove(c);
        }
        item.add(c);
    }

    public void removeChild(MetaModelElementView child) {
        ModelItem c = child.getItem();
        item.getChildren().remove(c);
        // The child is left neither here nor at the project's top level; the caller must put it
        // somewhere if it is to stay in the model.
        c.setOwner(null);
    }
}
