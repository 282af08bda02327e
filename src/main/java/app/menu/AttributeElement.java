/*
 * Plain holder for an attribute's data, with alias setters so callers can fill it under several
 * names; an alias writes the same field as its main setter, so the last call wins.
 */
package app.menu;

/**
 * An attribute of a class: its modifiers (java.lang.reflect.Modifier bits), type, type modifier
 * (such as "[]" or "*"), initial value and whether getter and setter are wanted.
 */
public class AttributeElement extends ModelElement3 {

    /**
     * For example Modifier.PRIVATE | Modifier.STATIC gives 2 | 8 = 10.
     */
    private int modifiers;
    private String type;
    private String typeModifier;
    private String initialValue;
    private boolean getter;
    private boolean setter;
    /**
     * A flag of its own, not tied to the setter flag.
     */
    private boolean mutable;

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeModifier() {
        return typeModifier;
    }

    public void setTypeModifier(String typeModifier) {
        this.typeModifier = typeModifier;
    }

    /**
     * setSuffix and getSuffix write and read typeModifier.
     */
    public void setSuffix(String suffix) {
        setTypeModifier(suffix);
    }

    public String getSuffix() {
        return getTypeModifier();
    }

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    /**
     * setInitValue and setInitializer both write initialValue.
     */
    public void setInitValue(String initialValue) {
        setInitialValue(initialValue);
    }

    public void setInitializer(String initialValue) {
        setInitialValue(initialValue);
    }

    public boolean hasGetter() {
        return getter;
    }

    public void setGenerateGetter(boolean getter) {
        this.getter = getter;
    }

    /**
     * setGettable writes the same getter flag.
     */
    public void setGettable(boolean getter) {
        setGenerateGetter(getter);
    }

    public boolean hasSetter() {
        return setter;
    }

    public void setGenerateSetter(boolean setter) {
        this.setter = setter;
    }

    /**
     * setSettable writes the same setter flag.
     */
    public void setSettable(boolean setter) {
        setGenerateSetter(setter);
    }

    public boolean isMutable() {
        return mutable;
    }

    public void setMutable(boolean mutable) {
        this.mutable = mutable;
    }
}
