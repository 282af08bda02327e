/*
 * Builds a ClassDiagram view named after the source element, attaches its diagram and content, and
 * keeps it as the graph element; postLoadModel does nothing.
 */
package app.menu;

/**
 * Imports a class diagram
 */
public class aoin extends ElementImporter {

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
        ImportHelper.importDiagramElements(modelElement, this.getName(), resolver);
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        ElementRepository graphElement = resolver.createView(modelElement.getType(), "ClassDiagram", context);
        graphElement.setName(modelElement.getName());
        // The same ObjectModelGe key is used by the composite structure importer.
        ImportHelper.attachDiagram(modelElement, "ObjectModelGe", graphElement, this, resolver);
        ImportHelper.attachContent(modelElement, graphElement, context.name, resolver);
        this.setGraphElement(graphElement);
    }

    protected void postLoadModel(ImportContext resolver) {
    }

}
