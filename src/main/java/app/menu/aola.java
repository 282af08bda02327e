/*
 * Stereotype importer that first loads the element the inherited way, then passes each "Tags"
 * child back to the resolver.
 */
package app.menu;

/**
 * Imports a stereotype (IStereotype), with its tags ("Tags") as its tag definitions.
 */
public class aola extends ModelElementImporter {

    public aola() {
        super("Stereotype");
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        super.loadModel(modelElement, context, resolver);
        SourceElement[] tags = modelElement.getChildren("Tags");
        for (int i = 0; i < tags.length; i++) {
            // This runs after super.loadModel, so each tag's context uses getMetaModelElement() as
            // that load left it; i is the tag's position.
            resolver.importChild(tags[i], new ChildContext(getName(), i, getMetaModelElement()));
        }
    }
}
