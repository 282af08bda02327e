/*
 * Gives the attribute form of an entity property: of passes null or an existing EntityAttribute
 * through unchanged, and otherwise copies a column field by field into a new EntityAttribute.
 */
package app.menu;

/** An entity property under the name that the entity files give it (see EntityColumn). */
public class EntityAttribute extends EntityColumn {

    public EntityAttribute(EntityModel owner, boolean classProperty) {
        super(owner, classProperty);
    }

    /** The property itself when it was read as an attribute, else a copy of it. */
    static EntityAttribute of(EntityColumn c) {
        if (c == null || c instanceof EntityAttribute) {
            return (EntityAttribute) c;
        }
        EntityAttribute a = new EntityAttribute(c.getOwner(), c.isFromModel());
        a.setName(c.getPropertyName());
        a.setColumnName(c.getColumnName());
        a.setOverrides(c.getOverrides());
        a.setType(c.getJavaTypeName(), c.getColumnTypeName(), c.getJavaClass());
        a.setLength(c.getLength());
        a.setPrimaryKey(c.isPrimaryKey());
        // Copied only when set, so a column left at -9 stays unset in the copy instead of turning
        // into 0 (not nullable).
        if (c.getAllowsNullSetting() != -9) {
            a.setNullable(c.isNullable());
        }
        a.setPersistent(c.isPersistent());
        a.setUsedForLocking(c.isUsedForLocking());
        return a;
    }
}
