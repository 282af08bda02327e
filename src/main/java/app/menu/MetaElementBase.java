/*
 * Gives each project element (ModelItem) a single ORM view that implements the many interfaces the
 * mapping, its rules and the ERD/EJB synchronisation expect. The static of keeps one view per item
 * in a weak map, and the overridden view makes every inherited lookup hand back these views. Links
 * are ids in properties, read by link and written by setLink, and relationship queries scan the
 * view's own project rather than the open one. An association's ends are its first two
 * AssociationEnd children, in the order create adds them: from, then to.
 */
package app.menu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The ORM view of a project element (ModelItem) under the names that the ORM mapping, its rules and
 * the ERD and EJB synchronization use. A link to another element is a property that holds its id;
 * an owned detail is a child whose id the property holds; a relationship keeps its ends in the
 * properties "from" and "to"; an association owns its two ends, each naming its class in
 * "modelElement". Each element has one ORM view, so ORM views compare by identity.
 */
public class MetaElementBase extends MetaClassifier implements ModelClass, DBTableElement, MetaRelation,
        MetaSimpleRelationship, MetaAssociation, DbForeignKey, ColumnModel, DbColumn, DbTable, DbRelationship,
        AssociationDetail, OrmColumnMapping {

    /**
     * Keys and values are both weak, so the map never keeps an element or its view alive; a view
     * is only remade once no caller holds the old one, which keeps identity comparison sound.
     */
    private static final Map<ModelItem, WeakReference<MetaElementBase>> views = new WeakHashMap<ModelItem, WeakReference<MetaElementBase>>();

    /**
     * The project lookups and scans use, given at creation; the first call of for an item fixes it
     * for as long as that view lives.
     */
    private final Project project;

    private MetaElementBase(Project project, ModelItem item) {
        super(item);
        this.project = project;
    }

    /** The view of the element, null for none. */
    public static synchronized MetaElementBase of(Project project, ModelItem item) {
        if (item == null) {
            return null;
        }
        WeakReference<MetaElementBase> r = views.get(item);
        MetaElementBase v = r == null ? null : r.get();
        if (v == null) {
            v = new MetaElementBase(project, item);
            views.put(item, new WeakReference<MetaElementBase>(v));
        }
        return v;
    }

    /** The project element behind a view. */
    public static ModelItem itemOf(Object view) {
        // Anything that is not a ProjectAssociation must be a ModelElement, or the cast throws.
        return view instanceof ProjectAssociation ? ((ProjectAssociation) view).getItem() : ((ModelElement) view).getItem();
    }

    /** Every element of the project, owned ones too, in tree order. */
    static List<ModelItem> allItems(Project p) {
        List<ModelItem> all = new ArrayList<ModelItem>();
        // Uses the depth-first collect from MetaElement, so owned elements follow their owners.
        collect(p.getElements(), all);
        return all;
    }

    /** The views of the project's elements of the kind. */
    static List<MetaElementBase> ofKind(Project p, String kind) {
        List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        for (Iterator i = p.getElementIterator(kind); i.hasNext();) {
            l.add(of(p, ((ModelElement) i.next()).getItem()));
        }
        return l;
    }

    /** A new top-level element of the kind; an association comes with its two ends. */
    static MetaElementBase create(Project p, String kind) {
        // The element starts with an empty name and is added at the project's top level before its
        // view is made.
        ModelItem m = new ModelItem(kind, "");
        p.getElements().add(m);
        if (kind.equals("Association")) {
            // The first end added becomes getFrom and the second getTo.
            m.add(new ModelItem("AssociationEnd", ""));
            m.add(new ModelItem("AssociationEnd", ""));
        }
        return of(p, m);
    }

    /** The element's view is its ORM view. */
    @Override
    protected MetaElementBase view(ModelItem c) {
        return of(project, c);
    }

    @Override
    public MetaElementBase getModelPropertyAsMetaModelElement(String key) {
        // The cast assumes the inherited lookup builds its result through view, which this class
        // overrides to give ORM views.
        return (MetaElementBase) super.getModelPropertyAsMetaModelElement(key);
    }

    /** The owned detail whose id the property holds. */
    @Override
    public MetaElementBase getModelPropertyAsCompositeMetaModelElement(String key) {
        // Unlike MetaModelElement, no key is treated specially here, so "taggedValues" too is read
        // as an id link.
        return link(key);
    }

    private MetaElementBase link(String key) {
        return getModelPropertyAsMetaModelElement(key);
    }

    private void setLink(String key, MetaModelElementView e) {
        setModelPropertyAsMetaModelElement(key, e);
    }

    private List<MetaElementBase> children(String type) {
        List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        for (ModelItem c : item.getChildren()) {
            // A null type keeps every child, in the owner's order.
            if (type == null || c.getKind().equals(type)) {
                l.add(of(project, c));
            }
        }
        return l;
    }

    @Override
    public MetaElementBase getParent() {
        // A top-level element has no owner and so gives null.
        return of(project, item.getOwner());
    }

    @Override
    public Project getModelRepository() {
        return project;
    }

    @Override
    public Iterator childIterator(String type) {
        return children(type).iterator();
    }

    @Override
    public Iterator childIterator() {
        return children(null).iterator();
    }

    /** The ends of the project's associations that name this element as their class. */
    @Override
    public MetaRelationshipEnd[] toFromRelationshipEndArray() {
        List<MetaRelationshipEnd> l = new ArrayList<MetaRelationshipEnd>();
        // The end's "modelElement" property holds the id of the class it is attached to.
        for (MetaElementBase e : ofKind(project, "AssociationEnd")) {
            if (getId().equals(e.item.getProperty("modelElement"))) {
                l.add(e);
            }
        }
        return l.toArray(new MetaRelationshipEnd[0]);
    }

    private MetaSimpleRelationship[] relationships(String end) {
        List<MetaSimpleRelationship> l = new ArrayList<MetaSimpleRelationship>();
        for (ModelItem m : allItems(project)) {
            // Association ends are left out, so only relationships whose own "from" or "to" names
            // this element are returned.
            if (getId().equals(m.getProperty(end)) && !m.getKind().equals("AssociationEnd")) {
                l.add(of(project, m));
            }
        }
        return l.toArray(new MetaSimpleRelationship[0]);
    }

    @Override
    public MetaSimpleRelationship[] toFromRelationshipArray() {
        return relationships("from");
    }

    public MetaSimpleRelationship[] toToRelationshipArray() {
        return relationships("to");
    }

    /** An association's class at its from end, or a relationship's from element. */
    @Override
    public MetaElementBase getFromModelElement() {
        // An association keeps its classes on its ends, while any other relationship names them
        // directly; on an association with fewer than two ends getFrom throws.
        return item.getKind().equals("Association") ? getFrom().link("modelElement") : link("from");
    }

    @Override
    public MetaElementBase getToModelElement() {
        return item.getKind().equals("Association") ? getTo().link("modelElement") : link("to");
    }

    @Override
    public MetaElementBase getFrom() {
        // The index assumes at least one AssociationEnd child, as create guarantees for an
        // association.
        return children("AssociationEnd").get(0);
    }

    @Override
    public MetaElementBase getTo() {
        return children("AssociationEnd").get(1);
    }

    @Override
    public MetaAssociation getAssociation() {
        // An end's owner is its association; getRelationship gives the same element.
        return getParent();
    }

    @Override
    public MetaElement getRelationship() {
        return getParent();
    }

    @Override
    public MetaElement getModelElement() {
        return link("modelElement");
    }

    @Override
    public MetaModelElement getFromElement() {
        return link("from");
    }

    @Override
    public void setFromElement(MetaClassifier from) {
        setLink("from", from);
    }

    @Override
    public void setToElement(MetaClassifier to) {
        setLink("to", to);
    }

    @Override
    public Object getSource() {
        return link("from");
    }

    @Override
    public Object getTarget() {
        return link("to");
    }

    @Override
    public void delete(Object context) {
        // The context argument is not used; removal goes entirely through ModelRemover.
        ModelRemover.remove(this);
    }

    /**
     * A foreign key runs from the table whose key it refers to (the mapping's referencing table) to
     * the table whose columns hold it (the referenced table).
     */
    @Override
    public void setReferencingTable(MetaClassifier table) {
        setLink("from", table);
    }

    @Override
    public void setReferencedTable(MetaClassifier table) {
        setLink("to", table);
    }

    @Override
    public void setOrdinal(int ordinal) {
        // Stored as decimal text in the item's properties.
        setModelPropertyAsInt("ordinal", ordinal);
    }

    @Override
    public boolean isPrimaryKey() {
        return getModelPropertyAsBoolean("primaryKey");
    }

    @Override
    public int getGenerated() {
        return getModelPropertyAsInt("generated");
    }

    @Override
    public String getDefaultValue() {
        return item.getProperty("defaultValue");
    }

    @Override
    public DbColumn getVersionColumn() {
        return link("versionColumn");
    }

    /** A class leads to the table of its ORM detail. */
    @Override
    public ModelElementRef getRef() {
        MetaElementBase orm = link("ormDetail");
        // The reference reads "tableModel" each time it is resolved, so it follows later changes
        // to the detail's table; an element with no ORM detail gives null instead.
        return orm == null ? null : () -> orm.link("tableModel");
    }

    /** The primary key columns of the table whose columns hold the foreign key. */
    @Override
    public Object getPrimaryKey() {
        MetaElementBase table = link("to");
        // Without a "to" table the result is an empty list rather than null.
        return table == null ? new ArrayList<MetaElementBase>() : ModelRule.primaryKey(table);
    }

    @Override
    public int getPersistence() {
        return getModelPropertyAsInt("persistable");
    }

    @Override
    public ForeignKeyKind getKind() {
        // The kind is parsed from its stored text by ForeignKeyKind.of on every call.
        return ForeignKeyKind.of(item.getProperty("kind"));
    }

    /** The foreign key that maps the association end. */
    @Override
    public DbRelationship getTable() {
        return link("foreignKeyModel");
    }

}
