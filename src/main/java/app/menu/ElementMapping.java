package app.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * The classes and tables of one synchronization: the class of a table and the table of a class
 * (through the class's ORM detail), the classes it keeps and the elements it gives as its result.
 */
public class ElementMapping {

    /**
     * Holds the state of one class-to-table synchronization run. It resolves and sets the two-way
     * links between classes and tables, and between attributes and columns. The links go through
     * ORM detail elements held as composite properties of the class or attribute. It also collects
     * the classes kept and the result elements.
     */
    private final Project project;
    private final SyncContext context;
    /**
     * A set, so adding a class twice keeps it once.
     */
    private final Collection<Object> kept = new HashSet<Object>();
    /**
     * An ordered list that keeps duplicates.
     */
    private final List<Object> result = new ArrayList<Object>();

    public ElementMapping(Project project, SyncContext context) {
        this.project = project;
        this.context = context;
    }

    public Project getProject() {
        return project;
    }

    public SyncContext getContext() {
        return context;
    }

    public Collection getKeptClasses() {
        return kept;
    }

    public List getResultClasses() {
        return result;
    }

    /** The table's class, null when it has none in the project. */
    public MetaElementBase classOf(MetaElementBase table) {
        MetaElementBase c = table.getModelPropertyAsMetaModelElement("classModel");
        // A stored link counts only while the linked class is still in the project. A stale link
        // gives null.
        return c != null && project.findElement(c.getId()) != null ? c : null;
    }

    /** The class's table, null when it has none in the project. */
    public MetaElementBase tableOf(MetaElementBase c) {
        MetaElementBase orm = c.getModelPropertyAsCompositeMetaModelElement("ormDetail");
        // The path is class, then its ormDetail, then tableModel. A missing detail or a table gone
        // from the project gives null.
        MetaElementBase t = orm == null ? null : orm.getModelPropertyAsMetaModelElement("tableModel");
        return t != null && project.findElement(t.getId()) != null ? t : null;
    }

    /** Links the class and the table both ways. */
    public void map(MetaElementBase c, MetaElementBase table) {
        MetaElementBase orm = c.getModelPropertyAsCompositeMetaModelElement("ormDetail");
        // The detail is created on first mapping and reused afterwards, so repeated mapping just
        // overwrites tableModel.
        if (orm == null) {
            orm = (MetaElementBase) project.createModelElement("ORMClassDetail");
            c.setModelPropertyAsCompositeMetaModelElement("ormDetail", orm);
        }
        orm.setModelPropertyAsMetaModelElement("tableModel", table);
        // The back link lets classOf find the class from the table.
        table.setModelPropertyAsMetaModelElement("classModel", c);
    }

    /** The attribute and the column link each other through the attribute's ORM detail. */
    public void map(MetaModelElement attribute, MetaModelElement column) {
        // Overload resolution picks this or the class-table map by the arguments' static types.
        MetaModelElement orm = attribute.getModelPropertyAsCompositeMetaModelElement("ormDetail");
        if (orm == null) {
            // An attribute with no detail yet gets a new ORMAttributeDetail.
            orm = project.createModelElement("ORMAttributeDetail");
            attribute.setModelPropertyAsCompositeMetaModelElement("ormDetail", orm);
        }
        orm.setModelPropertyAsMetaModelElement("columnModel", column);
        column.setModelPropertyAsMetaModelElement("attributeModel", attribute);
    }
}
