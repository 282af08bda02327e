package app.menu;

/**
 * One tagged value of a model element: its name and value in the owner's tagged values, with the
 * definition and data type it was made from.
 */
public class TaggedValue extends MetaModelElement {

    private final TaggedValueCollection collection;
    private String name;
    private TaggedValueDefinition definition;
    private String type;

    TaggedValue(TaggedValueCollection collection, String name) {
        super(new ModelItem("TaggedValue", name), collection.factory);
        this.collection = collection;
        this.name = name;
    }

    public TaggedValueDefinition getDefinition() {
        return definition;
    }

    public void setDefinition(TaggedValueDefinition definition) {
        this.definition = definition;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        collection.rename(this, this.name, name);
        this.name = name;
    }

    public void setValue(String value) {
        collection.owner.getTaggedValues().put(name, value == null ? "" : value);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
