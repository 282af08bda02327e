/*
 * Builds a UseCaseDiagram view named after the source element, attaches its diagram and content,
 * and keeps it as the graph element; postLoadModel does nothing.
 */
package app.menu;

/**
 * Imports a use case diagram
 */
public class aoir extends ElementImporter {

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
        ImportHelper.importDiagramElements(modelElement, this.getName(), resolver);
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        ElementRepository graphElement = resolver.createView(modelElement.getType(), "UseCaseDiagram", context);
        // The name is copied as is, with no container fallback.
        graphElement.setName(modelElement.getName());
        ImportHelper.attachDiagram(modelElement, "UseCaseGe", graphElement, this, resolver);
        ImportHelper.attachContent(modelElement, graphElement, context.name, resolver);
        this.setGraphElement(graphElement);
    }

    protected void postLoadModel(ImportContext resolver) {
    }

}
