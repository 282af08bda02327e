package app.menu;

/**
 * A stereotype of the project: the model type it applies to and its tag definitions.
 */
public class Stereotype2 extends MetaModelElement {

    public Stereotype2(ModelItem item, ImportFactory factory) {
        super(item, factory);
    }

    public String getBaseType() {
        return item.getProperty("baseType");
    }

    public void setBaseType(String type) {
        item.setProperty("baseType", type);
    }

    public TagDefinitionCollection getTagDefinitions() {
        return new TagDefinitionCollection(this);
    }
}
