/*
 * Gets or makes the table for an entity bean class through the ElementMapping, adds a column for
 * each attribute not yet mapped to one, and records the table among the mapping's result classes.
 * Of the constructor's arguments, only the mapping is kept.
 */
package app.menu;

import java.util.List;

/**
 * Finds the table that an entity bean keeps: its table, made with a column for each attribute
 * when the bean has none. The tables it does not give are the ones the synchronization removes.
 */
public class EntityBeanRemover {

    private final ElementMapping map;

    public EntityBeanRemover(ElementMapping map, List tables, List foreignKeys, SyncReport report, SyncOptions options) {
        this.map = map;
    }

    public Object findRemovable(ModelClass bean) {
        MetaElementBase c = (MetaElementBase) bean;
        MetaElementBase t = map.tableOf(c);
        // With no mapped table, a DBTable is made, named from the class name through the context,
        // and mapped to the class.
        if (t == null) {
            t = (MetaElementBase) map.getProject().createModelElement("DBTable");
            t.setName(map.getContext().tableNameOf(c.getName()));
            map.map(c, t);
        }
        for (MetaModelElement a : c.toChildrenArray("Attribute")) {
            MetaModelElement orm = a.getModelPropertyAsCompositeMetaModelElement("ormDetail");
            // The same test as EntityColumnRule: an attribute with no ormDetail, or whose
            // ormDetail has no columnModel, counts as unmapped.
            if (orm == null || orm.getModelPropertyAsMetaModelElement("columnModel") == null) {
                MetaModelElement column = ColumnFactory.create(t);
                column.setName(a.getName());
                ColumnType type = ColumnTypes.findByJavaType(TypeMapper.toTypeName(TypeMapper.toClass(a.getModelPropertyAsString("type"))));
                // A type that matches no column type gets the type id 0.
                column.setModelPropertyAsInt("type", type == null ? 0 : type.getId());
                map.map(a, column);
            }
        }
        map.getResultClasses().add(t);
        return t;
    }
}
