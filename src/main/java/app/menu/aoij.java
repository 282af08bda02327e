/*
 * Builds an ActivityDiagram view for an activity graph: prepareModel first imports its states,
 * transitions and diagram elements under this importer's name, then loadModel names, attaches,
 * places and fills the view and registers it as a sub-diagram of any container.
 */
package app.menu;

/**
 * Imports an activity graph
 */
public class aoij extends ElementImporter {

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
        ImportHelper.importStatesAndTransitions(modelElement, this.getName(), resolver);
        ImportHelper.importDiagramElements(modelElement, this.getName(), resolver);
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        ElementRepository graphElement = resolver.createView(modelElement.getType(), "ActivityDiagram", context);
        // A null source name falls back to the container's name; with neither, the view keeps
        // whatever name createView gave it.
        if(modelElement.getName() != null) {
            graphElement.setName(modelElement.getName());
        } else if(context.container != null) {
            graphElement.setName(context.container.getName());
        }

        ImportHelper.attachDiagram(modelElement, "Activity_diagram", graphElement, this, resolver);
        ImportHelper.placeDiagram(modelElement, graphElement, context.container, context.name, resolver);
        ImportHelper.attachContent(modelElement, graphElement, context.name, resolver);
        this.setGraphElement(graphElement);
        if(context.container != null) {
            context.container.addSubDiagram(graphElement);
        }

    }

    protected void postLoadModel(ImportContext resolver) {
    }
}
