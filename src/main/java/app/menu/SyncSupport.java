/*
 * Builds the lines that a confirmation shows before a synchronization, and decides which tables
 * take part. Each collect method appends lines to the caller's collection and uses the SyncContext
 * to name new beans or tables. An element counts as mapped only while its linked element can still
 * be found in the repository.
 */
package app.menu;

import java.util.Collection;

/** What the synchronizations share: the changes they list before they run, and which tables they take. */
public class SyncSupport {

    /** A line for each table that gets a new entity bean, or becomes one. */
    public static void collectEjbTables(Collection changes, ModelClass[] tables, SyncContext context) {
        for (ModelClass table : tables) {
            MetaElementBase t = (MetaElementBase) table;
            MetaElementBase c = t.getModelPropertyAsMetaModelElement("classModel");
            // Tables without columns produce no line, although their class link has already been
            // read.
            if (!isSyncable(table)) {
                continue;
            }
            // A missing link, or a linked class the repository no longer finds, means a new bean
            // named by classNameOf; table ORDERS gives "Create entity bean " +
            // classNameOf("ORDERS") + " for table ORDERS".
            if (c == null || t.getModelRepository().findElement(c.getId()) == null) {
                changes.add("Create entity bean " + context.classNameOf(t.getName()) + " for table " + t.getName());
            } else if (!c.getItem().getStereotypes().contains("Entity Bean")) {
                changes.add("Make class " + c.getName() + " the entity bean of table " + t.getName());
            }
        }
    }

    /** A line for each entity bean that gets a new table, and for each table that no bean keeps. */
    public static void collectErdEntities(Collection changes, ModelClass[] entities, SyncContext context) {
        java.util.Set<String> kept = new java.util.HashSet<String>();
        for (ModelClass entity : entities) {
            MetaElementBase c = (MetaElementBase) entity;
            // The table is reached through the class's "ormDetail" composite and then its
            // "tableModel" link, and only tables found this way count as kept.
            MetaElementBase orm = c.getModelPropertyAsCompositeMetaModelElement("ormDetail");
            MetaElementBase t = orm == null ? null : orm.getModelPropertyAsMetaModelElement("tableModel");
            if (t == null || c.getModelRepository().findElement(t.getId()) == null) {
                changes.add("Create table " + context.tableNameOf(c.getName()) + " for entity bean " + c.getName());
            } else {
                kept.add(t.getId());
            }
        }
        // With no entities there is no repository to scan, so no removal lines are produced.
        if (entities.length > 0) {
            for (MetaElementBase t : MetaElementBase.ofKind(((MetaElementBase) entities[0]).getModelRepository(), "DBTable")) {
                if (!kept.contains(t.getId())) {
                    changes.add("Remove table " + t.getName() + ", which no entity bean keeps");
                }
            }
        }
    }

    /** A table with columns can have an entity bean. */
    public static boolean isSyncable(ModelClass table) {
        return table.toChildrenArray("DBColumn").length > 0;
    }

    /** A table that no class maps. */
    public static boolean isOrphanTable(DBTableElement table) {
        MetaElementBase c = ((MetaElementBase) table).getModelPropertyAsMetaModelElement("classModel");
        // This is the same test as the create branch of collectEjbTables: no link, or a link the
        // repository cannot resolve.
        return c == null || ((MetaElementBase) table).getModelRepository().findElement(c.getId()) == null;
    }
}
