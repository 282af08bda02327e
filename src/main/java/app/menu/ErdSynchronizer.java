/*
 * Gets or makes the class for a table through the ElementMapping and adds the stereotype to it. It
 * then adds an attribute for each column that has no attributeModel, and records the class among
 * both the kept classes and the result classes. Of the constructor's arguments, only the mapping
 * is kept.
 */
package app.menu;

/**
 * Makes a table's entity bean: the class of the table (made when it has none) with the "Entity
 * Bean" stereotype and an attribute for each column.
 */
public class ErdSynchronizer {

    private final ElementMapping map;

    public ErdSynchronizer(ElementMapping map, SyncOptions options, SyncReport report) {
        this.map = map;
    }

    public ModelClass synchronize(ModelClass table) {
        MetaElementBase t = (MetaElementBase) table;
        MetaElementBase c = map.classOf(t);
        // With no mapped class, a Class is made, named from the table name through the context,
        // and mapped to the table.
        if (c == null) {
            c = (MetaElementBase) map.getProject().createModelElement("Class");
            c.setName(map.getContext().classNameOf(t.getName()));
            map.map(c, t);
        }
        new StereotypeSet(c).addStereotype("Entity Bean", map.getProject());
        for (MetaModelElement column : t.toChildrenArray("DBColumn")) {
            if (column.getModelPropertyAsMetaModelElement("attributeModel") == null) {
                MetaModelElement a = c.createChild("Attribute");
                a.setName(column.getName());
                String type = ColumnTypes.get(column.getModelPropertyAsInt("type")).getJavaTypeName();
                // Keeps only the simple name after the last dot, so java.lang.String becomes
                // String; a name with no dot is kept whole, because lastIndexOf gives -1 and the
                // substring starts at 0.
                a.setModelPropertyAsTextMetaModelElement("type", type.substring(type.lastIndexOf('.') + 1));
                map.map(a, column);
            }
        }
        map.getKeptClasses().add(c);
        map.getResultClasses().add(c);
        return c;
    }

    /** The table no longer has a class. */
    public void detach(ModelClass table) {
        ((MetaElementBase) table).setModelPropertyAsMetaModelElement("classModel", null);
    }
}
