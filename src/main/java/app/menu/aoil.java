/*
 * Builds a ComponentDiagram view named after the source element, attaches its diagram and content,
 * and keeps it as the graph element; postLoadModel does nothing.
 */
package app.menu;

/**
 * Imports a component diagram
 */
public class aoil extends ElementImporter {

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
        ImportHelper.importDiagramElements(modelElement, this.getName(), resolver);
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        ElementRepository graphElement = resolver.createView(modelElement.getType(), "ComponentDiagram", context);
        // The name is copied as is; unlike the activity and state importers there is no container
        // fallback.
        graphElement.setName(modelElement.getName());
        ImportHelper.attachDiagram(modelElement, "ComponentDiagram", graphElement, this, resolver);
        ImportHelper.attachContent(modelElement, graphElement, context.name, resolver);
        this.setGraphElement(graphElement);
    }

    protected void postLoadModel(ImportContext resolver) {
    }

}
