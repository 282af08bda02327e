/*
 * A base importer that turns a source element into a project element of the kind its subclass
 * gives. loadModel creates the element and copies over the source's name and all properties except
 * those in NOT_COPIED. It then registers the element, and when the context has a diagram, it adds
 * a view there and shows the element in it. prepareModel and postLoadModel are empty hooks that
 * subclasses may fill.
 */
package app.menu;

import java.util.Arrays;
import java.util.List;

/**
 * The importers of the source's model elements: each makes a project element of its kind, named
 * as the source element and with its properties, in its container (or at the project's top), and
 * a view of it when its context shows it in a diagram.
 */
public abstract class ModelElementImporter extends ElementImporter {

    /** Source properties that are not copied: the documentation and the view's parent go their own way. */
    private static final List<String> NOT_COPIED = Arrays.asList("description", "descriptionRTF", "m_pParent");

    private final String kind;

    protected ModelElementImporter(String kind) {
        this.kind = kind;
    }

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        // A null container means a top-level element, made by the resolver's factory.
        MetaModelElement element = context.container != null ? context.container.createChild(kind) : resolver.getFactory().createMetaElement(kind);
        element.setName(modelElement.getName());
        for (String p : modelElement.getPropertyNames()) {
            if (!NOT_COPIED.contains(p)) {
                // Each property is copied by name straight onto the underlying item.
                element.item.setProperty(p, modelElement.getProperty(p));
            }
        }
        setMetaModelElement(element);
        // A diagram view is made only when the context carries one; otherwise the element stays in
        // the model alone.
        if (context.view != null) {
            ElementView view = context.view.addView(kind);
            view.show(element);
            setPresentation(view);
        }
    }

    protected void postLoadModel(ImportContext resolver) {
    }
}
