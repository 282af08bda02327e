package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The one view of a project element (ModelItem) under the names that the ORM mapping, its rules and
 * the ERD and EJB synchronization use. A link to another element is a property that holds its id;
 * an owned detail is a child whose id the property holds; a relationship keeps its ends in the
 * properties "from" and "to"; an association owns its two ends, each naming its class in
 * "classifier". Each element has one view, so views compare by identity.
 */
public class MetaElementBase implements ModelClass, DBTableElement, MetaRelation, MetaSimpleRelationship,
        MetaAssociation, MetaRelationshipEnd, DbForeignKey, ColumnModel, DbColumn, DbTable, ModelElement,
        DbRelationship, AssociationDetail, OrmColumnMapping {

    private static final Map<ModelItem, MetaElementBase> views = new WeakHashMap<ModelItem, MetaElementBase>();

    private final Project project;
    private final ModelItem item;

    private MetaElementBase(Project project, ModelItem item) {
        this.project = project;
        this.item = item;
    }

    /** The view of the element, null for none. */
    public static synchronized MetaElementBase of(Project project, ModelItem item) {
        if (item == null) {
            return null;
        }
        MetaElementBase v = views.get(item);
        if (v == null) {
            v = new MetaElementBase(project, item);
            views.put(item, v);
        }
        return v;
    }

    /** The project element behind a view. */
    public static ModelItem itemOf(Object view) {
        return view instanceof ProjectAssociation ? ((ProjectAssociation) view).getItem() : ((MetaElementBase) view).item;
    }

    public ModelItem getItem() {
        return item;
    }

    /** Every element of the project, owned ones too, in tree order. */
    static List<ModelItem> allItems(Project p) {
        List<ModelItem> all = new ArrayList<ModelItem>();
        collect(p.getElements(), all);
        return all;
    }

    private static void collect(List<ModelItem> items, List<ModelItem> to) {
        for (ModelItem m : items) {
            to.add(m);
            collect(m.getChildren(), to);
        }
    }

    /** The views of the project's elements of the kind. */
    static List<MetaElementBase> ofKind(Project p, String kind) {
        List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        for (ModelItem m : allItems(p)) {
            if (m.getKind().equals(kind)) {
                l.add(of(p, m));
            }
        }
        return l;
    }

    /** A new top-level element of the kind; an association comes with its two ends. */
    static MetaElementBase create(Project p, String kind) {
        ModelItem m = new ModelItem(kind, "");
        p.getElements().add(m);
        if (kind.equals("Association")) {
            m.add(new ModelItem("AssociationEnd", ""));
            m.add(new ModelItem("AssociationEnd", ""));
        }
        return of(p, m);
    }

    private MetaElementBase link(String key) {
        String id = item.getProperty(key);
        return id == null ? null : of(project, project.findElement(id));
    }

    private void setLink(String key, MetaModelElement e) {
        item.setProperty(key, e == null ? null : itemOf(e).getId());
    }

    private List<MetaElementBase> children(String type) {
        List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        for (ModelItem c : item.getChildren()) {
            if (type == null || c.getKind().equals(type)) {
                l.add(of(project, c));
            }
        }
        return l;
    }

    @Override
    public String getId() {
        return item.getId();
    }

    @Override
    public String getName() {
        return item.getName();
    }

    @Override
    public void setName(String name) {
        item.setName(name);
    }

    @Override
    public String getModelType() {
        return item.getKind();
    }

    @Override
    public String getNickname() {
        return item.getName();
    }

    @Override
    public MetaElementBase getParent() {
        return of(project, item.getOwner());
    }

    @Override
    public Project getModelRepository() {
        return project;
    }

    @Override
    public MetaElementBase getModelPropertyAsCompositeMetaModelElement(String key) {
        return link(key);
    }

    @Override
    public MetaElementBase getModelPropertyAsMetaModelElement(String key) {
        return link(key);
    }

    @Override
    public MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String key) {
        return new MetaModelElementCollection(this, key);
    }

    @Override
    public boolean getModelPropertyAsBoolean(String key) {
        return Boolean.parseBoolean(item.getProperty(key));
    }

    @Override
    public int getModelPropertyAsInt(String key) {
        return item.getModelPropertyAsInt(key);
    }

    @Override
    public String getModelPropertyAsString(String key) {
        return item.getProperty(key);
    }

    /** The chosen value, empty when none is chosen. */
    @Override
    public String getModelPropertyAsStringSelection(String key) {
        String v = item.getProperty(key);
        return v == null ? "" : v;
    }

    @Override
    public Object getModelPropertyByName(String key) {
        return key.equals("stereotypes") ? new StereotypeSet(item) : item.getProperty(key);
    }

    @Override
    public void setModelPropertyAsMetaModelElement(String key, MetaModelElement value) {
        setLink(key, value);
    }

    /** The detail becomes this element's child. */
    @Override
    public void setModelPropertyAsCompositeMetaModelElement(String key, MetaModelElement value) {
        if (value != null) {
            addChild(value);
        }
        setLink(key, value);
    }

    @Override
    public void setModelPropertyAsBoolean(String key, boolean value) {
        item.setProperty(key, String.valueOf(value));
    }

    @Override
    public void setModelPropertyAsInt(String key, int value) {
        item.setProperty(key, String.valueOf(value));
    }

    @Override
    public void setModelPropertyAsStringSelection(String key, String value) {
        item.setProperty(key, value);
    }

    @Override
    public void setModelPropertyAsTextMetaModelElement(String key, String value) {
        item.setProperty(key, value);
    }

    @Override
    public MetaModelElement[] toChildrenArray(String type) {
        return children(type).toArray(new MetaModelElement[0]);
    }

    @Override
    public Iterator childIterator(String type) {
        return children(type).iterator();
    }

    @Override
    public Iterator childIterator() {
        return children(null).iterator();
    }

    @Override
    public MetaModelElement createChild(String type) {
        return of(project, item.add(new ModelItem(type, "")));
    }

    /** Moves the element here from its owner, or from the project's top level. */
    @Override
    public void addChild(MetaModelElement child) {
        ModelItem c = itemOf(child);
        if (c.getOwner() != null) {
            c.getOwner().getChildren().remove(c);
        } else {
            project.getElements().remove(c);
        }
        item.add(c);
    }

    @Override
    public void removeChild(MetaModelElement child) {
        ModelItem c = itemOf(child);
        item.getChildren().remove(c);
        c.setOwner(null);
    }

    /** The ends of the project's associations that name this element as their class. */
    @Override
    public MetaRelationshipEnd[] toFromRelationshipEndArray() {
        List<MetaRelationshipEnd> l = new ArrayList<MetaRelationshipEnd>();
        for (MetaElementBase e : ofKind(project, "AssociationEnd")) {
            if (getId().equals(e.item.getProperty("classifier"))) {
                l.add(e);
            }
        }
        return l.toArray(new MetaRelationshipEnd[0]);
    }

    private MetaSimpleRelationship[] relationships(String end) {
        List<MetaSimpleRelationship> l = new ArrayList<MetaSimpleRelationship>();
        for (ModelItem m : allItems(project)) {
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
        return item.getKind().equals("Association") ? getFrom().link("classifier") : link("from");
    }

    @Override
    public MetaElementBase getToModelElement() {
        return item.getKind().equals("Association") ? getTo().link("classifier") : link("to");
    }

    @Override
    public MetaElementBase getFrom() {
        return children("AssociationEnd").get(0);
    }

    @Override
    public MetaElementBase getTo() {
        return children("AssociationEnd").get(1);
    }

    @Override
    public MetaAssociation getAssociation() {
        return getParent();
    }

    @Override
    public void setClassifier(MetaClassifier classifier) {
        setLink("classifier", classifier);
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
        return orm == null ? null : () -> orm.link("tableModel");
    }

    /** The primary key columns of the table whose columns hold the foreign key. */
    @Override
    public Object getPrimaryKey() {
        List<MetaElementBase> keys = new ArrayList<MetaElementBase>();
        MetaElementBase table = link("to");
        if (table != null) {
            for (MetaElementBase c : table.children("DBColumn")) {
                if (c.isPrimaryKey()) {
                    keys.add(c);
                }
            }
        }
        return keys;
    }

    @Override
    public int getPersistence() {
        return getModelPropertyAsInt("persistable");
    }

    @Override
    public ForeignKeyKind getKind() {
        return ForeignKeyKind.of(item.getProperty("kind"));
    }

    /** The foreign key that maps the association end. */
    @Override
    public DbRelationship getTable() {
        return link("foreignKeyModel");
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
