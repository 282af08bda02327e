/*
 * A mutable record for one table row. defaultValue and definition are fixed when the row is built;
 * everything else is set by the code that builds or edits the row. copy gives an editor a
 * duplicate to change, so a cancelled table leaves the original rows as they were. The stereotype
 * fields say where the row came from and what its value is an instance of.
 */
package app.menu;

/**
 * One row of an element's tagged-value table: a value of a tag definition of the element's
 * stereotypes, a value of an extension, or one of the element's own values.
 */
public class TaggedValueRow implements Cloneable {

    /**
     * Both fields are final, so copies share the same default and definition.
     */
    private final String defaultValue;
    private final ModelElement definition;
    private String name;
    private int type;
    /**
     * Object.clone copies fields shallowly, so a copy's value refers to the same object. Only
     * replacing it through setValue leaves the original untouched.
     */
    private Object value;
    private String description;
    private String displayText;
    /**
     * Typed as Object, but only setTaggedValue assigns it, and that method takes a TaggedValue.
     */
    private Object taggedValue;
    private TaggedValueElement defaultTaggedValue;
    private Stereotype2 sourceStereotype;
    private Stereotype2 tagStereotype;
    private Stereotype2 ownerStereotype;
    private Extension extension;
    private boolean fixed;
    private boolean external;

    public TaggedValueRow(String defaultValue, ModelElement definition) {
        this.defaultValue = defaultValue;
        this.definition = definition;
    }

    /** A copy of the row, for a table that may be cancelled. */
    TaggedValueRow copy() {
        try {
            // The class implements Cloneable, so clone does not throw here; the catch exists only
            // because the exception is checked.
            return (TaggedValueRow) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public ModelElement getDefinition() {
        return definition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /** The element's tagged value that the row shows, or null when it has none yet. */
    public Object getTaggedValue() {
        return taggedValue;
    }

    public void setTaggedValue(TaggedValue taggedValue) {
        this.taggedValue = taggedValue;
    }

    public void setDefaultTaggedValue(TaggedValueElement defaultTaggedValue) {
        this.defaultTaggedValue = defaultTaggedValue;
    }

    /** The applied stereotype whose definitions or extensions gave the row. */
    public Stereotype2 getSourceStereotype() {
        return sourceStereotype;
    }

    public void setSourceStereotype(Stereotype2 sourceStereotype) {
        this.sourceStereotype = sourceStereotype;
    }

    /** The stereotype that the row's value is an instance of. */
    public Stereotype2 getTagStereotype() {
        return tagStereotype;
    }

    public void setTagStereotype(Stereotype2 tagStereotype) {
        this.tagStereotype = tagStereotype;
    }

    public Stereotype2 getOwnerStereotype() {
        return ownerStereotype;
    }

    public void setOwnerStereotype(Stereotype2 ownerStereotype) {
        this.ownerStereotype = ownerStereotype;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void markFixed() {
        // No method clears the flag, so once set it stays true; a copy made earlier keeps false.
        fixed = true;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }
}
