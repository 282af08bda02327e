/*
 * Holds the mapping data of one entity property. Paired accessors under the mapping's names and
 * the entity files' names read and write the same field, so a value set under one name is seen
 * under the other. Length and nullable start at -9 for unset. nullable is an int so that unset can
 * be told apart from false, and the boolean getters report false while it is unset. The owner and
 * the from-model flag are fixed at construction.
 */
package app.menu;

/**
 * A property of an entity model and the column that keeps it. The mapping names it a column
 * (property name, length, nullable, Java and column type); the entity files name it an attribute
 * (name, size, allowsNull, value class and external type): one field each, under both names.
 */
public class EntityColumn {

    private final EntityModel owner;
    private final boolean fromModel;
    private String propertyName;
    private String columnName;
    private EntityColumn overrides;
    private String javaTypeName;
    private String columnTypeName;
    private Class javaClass;
    /**
     * -9 marks an unset length; getLength and getSize both return it as is, so callers must check
     * for it before using it as a size.
     */
    private int length = -9;
    private boolean primaryKey;
    /**
     * Starts unset (-9). setNullable writes only 1 or 0, so once it is set this class cannot make
     * it unset again.
     */
    private int nullable = -9;
    private boolean persistent;
    private boolean usedForLocking;

    public EntityColumn(EntityModel owner, boolean fromModel) {
        this.owner = owner;
        this.fromModel = fromModel;
    }

    public EntityModel getOwner() {
        return owner;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getName() {
        return propertyName;
    }

    /**
     * Writes the same field as setPropertyName.
     */
    public void setName(String name) {
        propertyName = name;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public EntityColumn getOverrides() {
        return overrides;
    }

    public void setOverrides(EntityColumn overrides) {
        this.overrides = overrides;
    }

    /**
     * The three type values are set only together; a caller changing one must pass the other two
     * again.
     */
    public void setType(String javaTypeName, String columnTypeName, Class javaClass) {
        this.javaTypeName = javaTypeName;
        this.columnTypeName = columnTypeName;
        this.javaClass = javaClass;
    }

    public String getJavaTypeName() {
        return javaTypeName;
    }

    public String getValueClassName() {
        return javaTypeName;
    }

    public String getColumnTypeName() {
        return columnTypeName;
    }

    public String getExternalType() {
        return columnTypeName;
    }

    public Class getJavaClass() {
        return javaClass;
    }

    public Class getType() {
        return javaClass;
    }

    /** The length, -9 when it is not set. */
    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Reads the same field as getLength, including the -9 unset marker.
     */
    public int getSize() {
        return length;
    }

    public void setSize(int size) {
        length = size;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * An unset value (-9) reads as false, just like 0; getAllowsNullSetting tells the two apart.
     */
    public boolean isNullable() {
        return nullable == 1;
    }

    public void setNullable(boolean nullable) {
        // true is stored as 1 and false as 0.
        this.nullable = nullable ? 1 : 0;
    }

    public boolean allowsNull() {
        return isNullable();
    }

    public void setAllowsNull(boolean allowsNull) {
        setNullable(allowsNull);
    }

    /** 1 when nulls are allowed, 0 when not, -9 when it is not set. */
    public int getAllowsNullSetting() {
        return nullable;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isUsedForLocking() {
        return usedForLocking;
    }

    public void setUsedForLocking(boolean usedForLocking) {
        this.usedForLocking = usedForLocking;
    }

    /** Whether the property belongs to the class (or only to the table). */
    public boolean isFromModel() {
        return fromModel;
    }

    public boolean isClassProperty() {
        return fromModel;
    }
}
