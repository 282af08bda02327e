/*
 * Reads a project element (ModelItem) as the plug-in model expects, resolving id-valued properties
 * back to elements. The static factory of picks the view subclass from the item's properties and
 * kind, and every lookup wraps its result through it. Ids are resolved in the element's own
 * repository, while the relationship counts scan every element of the project that ProjectManager2
 * has open. Nothing is cached: each call builds fresh views and rescans.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A project element as the plug-in model reads it. A property that names another element holds
 * its id; a property that names several holds their ids separated by spaces. The stereotypes are
 * the element's stereotype names, each the project's Stereotype element of that name.
 */
public class MetaElement extends ModelElement implements MetaLinkable {

    public MetaElement(ModelItem item) {
        super(item);
    }

    /**
     * The view of the item: a diagram's element view (it has the property "element") is a
     * MetaGeneric, an element whose kind ends in "End" a MetaRelationshipEnd, one with a "from" or
     * "to" property a MetaSimpleRelationship.
     */
    public static MetaElement of(ModelItem item) {
        if (item == null) {
            return null;
        } else if (item.getProperty("element") != null) {
            return new MetaGeneric(item);
        } else if (item.getKind().endsWith("End")) {
            return new MetaRelationshipEnd(item);
        } else if (item.getProperty("from") != null || item.getProperty("to") != null) {
            return new MetaSimpleRelationshipElement(item);
        }
        return new MetaElement(item);
    }

    public String getModelPropertyAsString(String key) {
        return item.getProperty(key);
    }

    public boolean getModelPropertyAsBoolean(String key) {
        // Boolean.parseBoolean gives false for an unset property and for any text other than
        // "true" in any case.
        return Boolean.parseBoolean(item.getProperty(key));
    }

    /** The element whose id the property holds, or null. */
    public MetaElement getModelPropertyAsMetaModelElement(String key) {
        String id = item.getProperty(key);
        // An id that no element of the repository has also gives null, since of(null) is null.
        return id == null ? null : of(find(id));
    }

    /** The elements whose ids the property holds, or null when it is not set. */
    public MetaElementCollection getModelPropertyAsMetaModelElementCollection(String key) {
        List<MetaElement> list = new ArrayList<MetaElement>();
        // Stereotypes come from the item's name list rather than an id property, so this branch
        // never gives null.
        if (key.equals("stereotypes")) {
            for (String name : item.getStereotypes()) {
                list.add(of(stereotype(name)));
            }
            return new MetaElementCollection(list);
        }
        String ids = item.getProperty(key);
        if (ids == null) {
            return null;
        }
        // Ids that match no element are dropped, so the collection can be shorter than the id
        // list.
        for (String id : ids.trim().split("\\s+")) {
            ModelItem m = find(id);
            if (m != null) {
                list.add(of(m));
            }
        }
        return new MetaElementCollection(list);
    }

    public Iterator childIterator() {
        List<MetaElement> list = new ArrayList<MetaElement>();
        for (ModelItem c : item.getChildren()) {
            list.add(of(c));
        }
        return list.iterator();
    }

    ModelItem find(String id) {
        Project p = getModelRepository();
        // With no repository every id resolves to null.
        return p == null ? null : p.findElement(id);
    }

    /** The project's Stereotype element of the name, or one made for the name alone. */
    private ModelItem stereotype(String name) {
        Stereotype2 st = Stereotype2.find(project(), name);
        if (st != null) {
            return st.getItem();
        }
        ModelItem m = new ModelItem("Stereotype", name);
        m.setId("stereotype:" + name);
        return m;
    }

    /** Every model element of the open project. */
    static List<ModelItem> all() {
        List<ModelItem> list = new ArrayList<ModelItem>();
        Project p = ProjectManager2.getInstance().getProject();
        if (p != null) {
            // The recursion walks depth first, each element before its children, so owned elements
            // such as association ends are included.
            collect(p.getElements(), list);
        }
        return list;
    }

    static void collect(List<ModelItem> items, List<ModelItem> list) {
        for (ModelItem m : items) {
            list.add(m);
            collect(m.getChildren(), list);
        }
    }

    private List<MetaRelationshipEnd> ends(boolean from) {
        List<MetaRelationshipEnd> list = new ArrayList<MetaRelationshipEnd>();
        for (ModelItem m : all()) {
            // of(m) is called twice here and builds two separate views of the same item; the
            // second is the one kept.
            if (getId().equals(m.getProperty("modelElement")) && of(m) instanceof MetaRelationshipEnd) {
                MetaRelationshipEnd end = (MetaRelationshipEnd) of(m);
                if (end.isFromEnd() == from) {
                    list.add(end);
                }
            }
        }
        return list;
    }

    /**
     * Counts every element of the open project whose "from" or "to" property holds this element's
     * id.
     */
    private int relationships(String side) {
        int n = 0;
        for (ModelItem m : all()) {
            if (getId().equals(m.getProperty(side))) {
                n++;
            }
        }
        return n;
    }

    public int fromRelationshipEndCount() {
        return ends(true).size();
    }

    public int toRelationshipEndCount() {
        return ends(false).size();
    }

    public int fromRelationshipCount() {
        return relationships("from");
    }

    public int toRelationshipCount() {
        return relationships("to");
    }

    public MetaRelationshipEnd getFromRelationshipEndAt(int i) {
        // Each indexed call rescans the whole project, so reading all ends by index from 0 to the
        // count costs one full scan per index.
        return ends(true).get(i);
    }

    public MetaRelationshipEnd getToRelationshipEndAt(int i) {
        return ends(false).get(i);
    }
}
