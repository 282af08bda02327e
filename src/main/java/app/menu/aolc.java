/*
 * Tag importer whose result depends on the context's container: inside a TaggedValueCollection it
 * builds one TaggedValue and skips the inherited load entirely; elsewhere it loads a definition
 * and moves the value.
 */
package app.menu;

/**
 * Imports a tag (ITag): into tagged values, a tagged value of the tag's name and "value"; else a
 * tag definition with its "value" as default.
 */
public class aolc extends ModelElementImporter {

    public aolc() {
        super("TaggedValueDefinition");
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        if (context.container instanceof TaggedValueCollection) {
            // The cast assumes createChild("TaggedValue") returns a TaggedValue.
            TaggedValue value = (TaggedValue) context.container.createChild("TaggedValue");
            value.setName(modelElement.getName());
            value.setValue(modelElement.getProperty("value"));
        } else {
            super.loadModel(modelElement, context, resolver);
            // A definition keeps its tag's value as its default.
            getMetaModelElement().item.setProperty("value", null);
            getMetaModelElement().item.setProperty("defaultValue", modelElement.getProperty("value"));
        }
    }
}
