/*
 * Holds one entity's mapping data: its names, flags, parent, qualifier, and ordered lists of
 * columns and relations. Alias methods let mapping code and entity-file code reach the same
 * fields. Column lookups scan the list in insertion order and return the first match or null.
 * Attribute forms are made on each call through EntityAttribute.of, so a plain EntityColumn comes
 * back as a fresh copy whose changes never reach the stored column. Array getters build new
 * arrays, so callers cannot change the lists through them.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity: a class mapped to a table, with its properties (columns) and relations. The mapping
 * and the entity files name the same things differently (table / external name, columns /
 * attributes, discriminator / restricting qualifier); both names lead to the one field.
 */
public class EntityModel {

    /**
     * Fixed at construction; toString and EntityRegistry.get both use it.
     */
    private final String name;
    private String className;
    private String tableName;
    private boolean abstractEntity;
    private boolean referenceOnly;
    private boolean joinTable;
    private EntityModel parent;
    /**
     * Holds the parent's name as read; the linked parent entity is a separate field, and each is
     * set on its own.
     */
    private String parentName;
    /**
     * Key and value are set together by setDiscriminator or setRestrictingQualifier;
     * getDiscriminator and getQualifierKey read the same key.
     */
    private String qualifierKey;
    private String qualifierValue;
    private MetaAssociation association;
    /**
     * Holds mapped and ignored columns alike, in insertion order, with no check for duplicates.
     */
    private final List<EntityColumn> columns = new ArrayList<EntityColumn>();
    private final List<EntityRelation> relations = new ArrayList<EntityRelation>();

    public EntityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getExternalName() {
        return tableName;
    }

    public void setExternalName(String externalName) {
        tableName = externalName;
    }

    public boolean isAbstract() {
        return abstractEntity;
    }

    public void setAbstract(boolean abstractEntity) {
        this.abstractEntity = abstractEntity;
    }

    /** An entity that other entities refer to but that is not exported itself. */
    public void markReferenceOnly() {
        referenceOnly = true;
    }

    public boolean isReferenceOnly() {
        return referenceOnly;
    }

    /** The table of a many-to-many association, which has no class. */
    public void markJoinTable() {
        joinTable = true;
    }

    public boolean isJoinTable() {
        return joinTable;
    }

    /** An entity that a file names but no file defines; nothing in this program reads the mark. */
    public void markImplicit() {
    }

    public EntityModel getParent() {
        return parent;
    }

    public void setParent(EntityModel parent) {
        this.parent = parent;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /** The column that tells the entities of one table apart, and this entity's value in it. */
    public void setDiscriminator(String column, String value) {
        // The discriminator and the restricting qualifier are one pair of fields; setting either
        // replaces both the key and the value.
        setRestrictingQualifier(column, value);
    }

    public String getDiscriminator() {
        return qualifierKey;
    }

    public void setRestrictingQualifier(String key, String value) {
        qualifierKey = key;
        qualifierValue = value;
    }

    public String getQualifierKey() {
        return qualifierKey;
    }

    public String getQualifierValue() {
        return qualifierValue;
    }

    public MetaAssociation getAssociation() {
        return association;
    }

    public void setAssociation(MetaAssociation association) {
        this.association = association;
    }

    public EntityColumn[] getColumns() {
        return columns.toArray(new EntityColumn[0]);
    }

    public EntityAttribute[] getAttributes() {
        List<EntityAttribute> l = new ArrayList<EntityAttribute>();
        for (EntityColumn c : columns) {
            // A column added through addAttribute comes back as that same object; any other column
            // comes back as a new copy.
            l.add(EntityAttribute.of(c));
        }
        return l.toArray(new EntityAttribute[0]);
    }

    public EntityColumn[] getKeyColumns() {
        List<EntityColumn> l = new ArrayList<EntityColumn>();
        for (EntityColumn c : columns) {
            // Key columns keep their list order, so a composite key comes out in the order the
            // columns were added.
            if (c.isPrimaryKey()) {
                l.add(c);
            }
        }
        return l.toArray(new EntityColumn[0]);
    }

    public EntityAttribute[] getPrimaryKeyAttributes() {
        List<EntityAttribute> l = new ArrayList<EntityAttribute>();
        for (EntityColumn c : getKeyColumns()) {
            l.add(EntityAttribute.of(c));
        }
        return l.toArray(new EntityAttribute[0]);
    }

    public void addColumn(EntityColumn c) {
        columns.add(c);
    }

    public void addAttribute(EntityAttribute a) {
        addColumn(a);
    }

    /**
     * A column of the table that no class property maps: it stays one of the entity's columns,
     * as an entity file has attributes outside its class properties.
     */
    public void addIgnoredColumn(EntityColumn c) {
        // Goes into the same list as addColumn, so getColumns, getAttributes and the lookups all
        // see it.
        columns.add(c);
    }

    public EntityColumn getColumn(String propertyName) {
        for (EntityColumn c : columns) {
            // A null propertyName throws NullPointerException; columns whose property name is null
            // never match.
            if (propertyName.equals(c.getPropertyName())) {
                return c;
            }
        }
        return null;
    }

    public EntityColumn getColumnByProperty(String propertyName) {
        return getColumn(propertyName);
    }

    public EntityAttribute getAttribute(String name) {
        return EntityAttribute.of(getColumn(name));
    }

    public EntityColumn getColumnByName(String columnName) {
        for (EntityColumn c : columns) {
            // As in getColumn: the argument must not be null, and the first column of that name
            // wins.
            if (columnName.equals(c.getColumnName())) {
                return c;
            }
        }
        return null;
    }

    /** The column of the name that a subclass's column overrides. */
    public EntityColumn findOverriddenColumn(String columnName) {
        // Searches only this entity's own columns, not its parent's.
        return getColumnByName(columnName);
    }

    public EntityRelation[] getRelations() {
        return relations.toArray(new EntityRelation[0]);
    }

    public EntityRelation[] getRelationships() {
        return getRelations();
    }

    public void addRelation(EntityRelation r) {
        relations.add(r);
    }

    public void addRelationship(EntityRelation r) {
        addRelation(r);
    }

    public void removeRelationship(EntityRelation r) {
        // EntityRelation keeps Object's equals, so this removes the first entry that is the same
        // object, or does nothing.
        relations.remove(r);
    }

    @Override
    public String toString() {
        return name;
    }
}
