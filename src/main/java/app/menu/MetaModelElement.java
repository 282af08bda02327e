package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A model element of the project as the importers write it: a view onto the project's element
 * (ModelItem). The factory gives one view for each element, so views compare by identity.
 */
public class MetaModelElement extends MetaElement {

    final ImportFactory factory;
    private TaggedValueCollection taggedValues;

    public MetaModelElement(ModelItem item, ImportFactory factory) {
        super(item);
        this.factory = factory;
    }

    /** The element's documentation, tagged values and stereotypes; null for another name. */
    public ModelProperty getModelPropertyByName(String name) {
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

    /** The element's tagged values, or null while it has none. */
    public MetaModelElement getModelPropertyAsCompositeMetaModelElement(String name) {
        if (name.equals("taggedValues") && taggedValues == null && !item.getTaggedValues().isEmpty()) {
            setModelPropertyAsCompositeMetaModelElement(name, new TaggedValueCollection(factory));
        }
        return name.equals("taggedValues") ? taggedValues : null;
    }

    public void setModelPropertyAsCompositeMetaModelElement(String name, MetaModelElement value) {
        if (name.equals("taggedValues")) {
            taggedValues = (TaggedValueCollection) value;
            taggedValues.owner = item;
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
        return view(item.add(new ModelItem(kind, "")));
    }

    /** Adds a stereotype by name to the element's stereotypes, any other element as a child. */
    public void addMetaModelElement(MetaModelElement element) {
        if (element instanceof Stereotype2) {
            if (!item.getStereotypes().contains(element.getName())) {
                item.getStereotypes().add(element.getName());
            }
        } else {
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

    /** The child's view: the import factory's, or the element's one view outside an import. */
    private MetaModelElement view(ModelItem c) {
        if (factory != null) {
            return factory.view(c);
        }
        ModelElement v = ModelElement.of(c);
        return v instanceof MetaModelElement ? (MetaModelElement) v : new MetaModelElement(c, null);
    }
}
