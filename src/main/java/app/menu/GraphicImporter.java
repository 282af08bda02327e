/*
 * Imports a diagram shape in two passes. loadModel adds a view of the subclass's kind under the
 * enclosing view and names it after the source element. postLoadModel runs after every element
 * exists, resolves the element named by "modelObject" and shows it in that view.
 */
package app.menu;

/**
 * The importers of a diagram's shapes: each adds a view of its kind to the diagram and, once every
 * element is loaded, makes it show the model element that its "modelObject" property names.
 */
public abstract class GraphicImporter extends ElementImporter {

    private final String kind;

    protected GraphicImporter(String kind) {
        this.kind = kind;
    }

    /**
     * Shapes need no preparation pass, so this step is empty.
     */
    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
    }

    /** A shape outside a diagram has nowhere to show and is left out. */
    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        if (context.view != null) {
            NestedView view = context.view.addView(kind);
            view.item.setName(modelElement.getName());
            setPresentation(view);
        }
    }

    protected void postLoadModel(ImportContext resolver) {
        MetaModelElement element = resolver.resolveElement(getModelElement().getProperty("modelObject"), getName());
        // Skipped when the reference resolves to nothing or no view was made, such as for a shape
        // outside a diagram.
        if (element != null && getPresentation() != null) {
            getPresentation().show(element);
        }
    }
}
