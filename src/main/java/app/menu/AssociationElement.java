/*
 * Holds an association's data as plain fields, with several setters under other names so callers
 * can fill it under whichever name they use; each alias writes the same field as its main setter,
 * so the last call wins.
 */
package app.menu;

/**
 * An association a class holds to another type: the role name, the target type with its modifier
 * (such as "[]" or "*"), the multiplicity, and the kind ("Aggregation", "Composited" or none). It
 * is held in its class's list and has no parent.
 */
public class AssociationElement extends ModelElement3 {

    private String associationType;
    private String type;
    private String sourceName;
    private String typeModifier;
    private String multiplicity;
    private int modifiers;

    public String getAssociationType() {
        return associationType;
    }

    /**
     * The aggregation kind lives in associationType; setAggregation and setKind write it too.
     */
    public void setAggregationKind(String kind) {
        associationType = kind;
    }

    public void setAggregation(String kind) {
        setAggregationKind(kind);
    }

    public void setKind(String kind) {
        setAggregationKind(kind);
    }

    /**
     * The role name is the element's own name, set through setName, as is setRole's.
     */
    public void setRoleName(String name) {
        setName(name);
    }

    public void setRole(String name) {
        setName(name);
    }

    /** The target type. */
    public String getType() {
        return type;
    }

    public String getTarget() {
        return getType();
    }

    public void setTargetType(String type) {
        this.type = type;
    }

    /**
     * setTargetName and setTarget both write the target type that getType and getTarget read.
     */
    public void setTargetName(String type) {
        setTargetType(type);
    }

    public void setTarget(String type) {
        setTargetType(type);
    }

    /** The type at the holding end, where it differs from the holding class. */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTypeModifier() {
        return typeModifier;
    }

    /**
     * setSuffix writes the same type modifier.
     */
    public void setArrayType(String typeModifier) {
        this.typeModifier = typeModifier;
    }

    public void setSuffix(String typeModifier) {
        setArrayType(typeModifier);
    }

    public String getMultiplicity() {
        return multiplicity;
    }

    public void setMultiplicity(String multiplicity) {
        this.multiplicity = multiplicity;
    }

    /**
     * Writes the same field as setMultiplicity.
     */
    public void setCardinality(String multiplicity) {
        setMultiplicity(multiplicity);
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }
}
