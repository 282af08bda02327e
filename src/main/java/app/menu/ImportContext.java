/*
 * Declares what an element importer calls back into while it runs: making diagrams, importing
 * children, and resolving names to stereotypes, views and model elements.
 */
package app.menu;

/**
 * What an ElementImporter asks of the import that runs it: the project's views and elements, its
 * children's import, and the elements and views that names refer to.
 */
public interface ImportContext {

    /** A new diagram of the view type (such as "ClassDiagram") for the source element. */
    ElementRepository createView(String srcType, String viewType, ChildContext context);

    /**
     * The factory that makes the model elements an importer creates.
     */
    ImportFactory getFactory();

    /** Imports the element, with its own importer, into the context's container. */
    void importChild(SourceElement element, ChildContext context);

    /** The stereotype that the source element names, seen from the importer's name (its scope). */
    Stereotype2 resolveStereotype(SourceElement element, String importerName, String modelType);

    /** The view that the reference names, if it is in a diagram of the container type; else null. */
    ElementView resolveView(ElementView view, Object reference, String importerName, String containerType);

    /** The imported model element that the reference names, seen from the scope; else null. */
    MetaModelElement resolveElement(String reference, String scope);
}
