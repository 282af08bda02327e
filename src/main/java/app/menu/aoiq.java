/*
 * Builds a CompositeStructureDiagram view named after the source element, attaches its diagram and
 * content, and keeps it as the graph element; postLoadModel does nothing.
 */
package app.menu;

/**
 * Imports a composite structure diagram
 */
public class aoiq extends ElementImporter {

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
        ImportHelper.importDiagramElements(modelElement, this.getName(), resolver);
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        ElementRepository graphElement = resolver.createView(modelElement.getType(), "CompositeStructureDiagram", context);
        graphElement.setName(modelElement.getName());
        // This uses the ObjectModelGe key, the same one the class diagram importer passes.
        ImportHelper.attachDiagram(modelElement, "ObjectModelGe", graphElement, this, resolver);
        ImportHelper.attachContent(modelElement, graphElement, context.name, resolver);
        this.setGraphElement(graphElement);
    }

    protected void postLoadModel(ImportContext resolver) {
    }

}
