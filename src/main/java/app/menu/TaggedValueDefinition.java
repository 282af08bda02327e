package app.menu;

/**
 * A tag definition of a stereotype: its name, default value ("value") and data type ("type").
 */
public class TaggedValueDefinition extends MetaModelElement {

    public TaggedValueDefinition(ModelItem item, ImportFactory factory) {
        super(item, factory);
    }

    public String getDefaultValue() {
        return item.getProperty("value");
    }

    public String getDataType() {
        return item.getProperty("type");
    }
}
