/*
 * Wraps a project ModelItem for the property, encoder and tagged-value code. The static method of
 * hands out one cached view per item, picked by kind and held through weak references. getParent,
 * getChildById, getChildByName and createChild instead build fresh plain views. Because equals and
 * hashCode compare by item, a plain view and a cached view of the same item are equal. Property
 * reads go to the item, except for the special names "taggedValues" and "stereotypes".
 */
package app.menu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A project element (ModelItem) as the property, encoder, change-handler and tagged-value code
 * reads it: a view onto one element of the project's store. {@link #of} gives an element one view,
 * made by its kind: a Stereotype, a TaggedValueDefinition (a child of its stereotype), a
 * Generalization (a child of the stereotype that specializes the one it names), an Extension (a
 * child of a stereotype, whose property "stereotype" names the stereotype of the tagged values it
 * adds), a DefaultTaggedValueContainer, a TaggedValueHolder or a DefaultTaggedValue.
 */
public class ModelElement implements PropertyOwner, ModelNode, MetaObject {

    /**
     * Keys are weak, and the values are WeakReferences because each view holds its item strongly;
     * a strong value would stop the weak key from ever being collected.
     */
    private static final Map<ModelItem, WeakReference<ModelElement>> views = new WeakHashMap<ModelItem, WeakReference<ModelElement>>();

    protected final ModelItem item;

    public ModelElement(ModelItem item) {
        this.item = item;
    }

    /** The view of the element. */
    public static synchronized ModelElement of(ModelItem item) {
        WeakReference<ModelElement> r = views.get(item);
        ModelElement view = r == null ? null : r.get();
        if (view == null) {
            view = create(item);
            views.put(item, new WeakReference<ModelElement>(view));
        }
        return view;
    }

    private static ModelElement create(ModelItem item) {
        // A switch on a String throws NullPointerException for a null kind. Kinds not listed get a
        // plain ModelElement.
        switch (item.getKind()) {
            case "Stereotype":
                return new Stereotype2(item);
            case "TaggedValueDefinition":
                return new TaggedValueDefinition(item);
            case "Generalization":
                return new Generalization(item);
            case "Extension":
                return new Extension(item);
            case "DefaultTaggedValueContainer":
                return new TaggedValueContainer(item);
            case "TaggedValueHolder":
                return new TaggedValueHolder(item);
            case "DefaultTaggedValue":
                return new TaggedValueElement(item);
            default:
                return new ModelElement(item);
        }
    }

    static Project project() {
        return ProjectManager2.getInstance().getProject();
    }

    public ModelItem getItem() {
        return item;
    }

    public String getId() {
        return item.getId();
    }

    public String getName() {
        return item.getName();
    }

    public void setName(String name) {
        item.setName(name);
    }

    public String getNickname() {
        return item.getName();
    }

    /** The element's kind, such as "Class". */
    public String getModelType() {
        return item.getKind();
    }

    public String getDescription() {
        return item.getDocumentation();
    }

    /** The owner, or null for a top-level element. */
    public ModelElement getParent() {
        // A new plain view on each call, not the cached kind-specific one from of.
        return item.getOwner() == null ? null : new ModelElement(item.getOwner());
    }

    /** The open project. */
    public Project getModelRepository() {
        return project();
    }
    public ModelElement getChildById(String id) {
        // Returns a new plain view of the first child whose id matches, or null when none does.
        for (ModelItem c : item.getChildren()) {
            if (c.getId().equals(id)) {
                return new ModelElement(c);
            }
        }
        return null;
    }

    public ModelElement getChildByName(String name) {
        for (ModelItem c : item.getChildren()) {
            if (c.getName().equals(name)) {
                return new ModelElement(c);
            }
        }
        return null;
    }

    /** Adds an unnamed child of the kind. */
    public ModelElement createChild(String kind) {
        // The child gets an empty name and is added to the item; the result wraps whatever add
        // returns.
        return new ModelElement(item.add(new ModelItem(kind, "")));
    }

    public int childCount() {
        return item.getChildren().size();
    }

    public Iterator childIterator() {
        return childIterator(null);
    }

    /** The views of the children of the kind, or of all children when the kind is null. */
    public Iterator childIterator(String kind) {
        List<ModelElement> list = new ArrayList<ModelElement>();
        for (ModelItem c : item.getChildren()) {
            // Children come through of, so they are the cached kind-specific views, unlike those
            // from getChildById. A null kind keeps every child.
            if (kind == null || kind.equals(c.getKind())) {
                list.add(of(c));
            }
        }
        return list.iterator();
    }

    public ModelElement[] toChildrenArray(String kind) {
        List<ModelElement> list = new ArrayList<ModelElement>();
        for (Iterator it = childIterator(kind); it.hasNext();) {
            // The cast holds because childIterator yields only ModelElement views.
            list.add((ModelElement) it.next());
        }
        return list.toArray(new ModelElement[list.size()]);
    }

    public int getModelPropertyAsInt(String key) {
        return item.getModelPropertyAsInt(key);
    }

    public String getModelPropertyAsString(String key) {
        return item.getModelPropertyAsString(key);
    }

    /** "taggedValues": the element's tagged values. */
    public ModelElement getModelPropertyAsCompositeMetaModelElement(String name) {
        // Any other name gives null. A new collection is built on each call.
        return "taggedValues".equals(name) ? new TaggedValueCollection(item, "") : null;
    }

    public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String name) {
        return getModelPropertyAsMetaModelElementCollection(name, true);
    }

    /** "stereotypes": the stereotypes applied to the element that the project has. */
    public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create) {
        // Only "stereotypes" is answered; the create flag is not read.
        if (!"stereotypes".equals(name)) {
            return null;
        }
        List<MetaModelElement> list = new ArrayList<MetaModelElement>();
        for (String s : item.getStereotypes()) {
            // Stereotype names that the project cannot resolve are dropped without notice.
            Stereotype2 st = Stereotype2.find(project(), s);
            if (st != null) {
                list.add(st);
            }
        }
        return new MetaElementList(list);
    }

    /** "stereotypes": the names of the applied stereotypes; any other name: the property. */
    public Object getModelPropertyByName(String name) {
        return "stereotypes".equals(name) ? new StereotypeSet(item.getStereotypes()) : item.getProperty(name);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the wrapped items by identity, so a cached view and a plain view of one item
        // are equal; this matches hashCode.
        return o instanceof ModelElement && ((ModelElement) o).item == item;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public String toString() {
        return item.getName();
    }

    /** A class's reference, which leads to the table of its ORM detail. */
    public ModelElementRef getRef() {
        return MetaElementBase.of(getModelRepository(), item).getRef();
    }
}
