/*
 * Builds an InteractionDiagram view: prepareModel imports lifelines and diagram elements, and
 * loadModel attaches diagram, messages and content and keeps the view as presentation and graph
 * element. It also implements SequenceDiagramMarker.
 */
package app.menu;

/**
 * Imports a sequence diagram
 */
public class aoio extends ElementImporter implements SequenceDiagramMarker {

    protected void prepareModel(SourceElement modelElement, ImportContext resolver) {
        ImportHelper.importLifelines(modelElement, this.getName(), resolver);
        ImportHelper.importDiagramElements(modelElement, this.getName(), resolver);
    }

    protected void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        SequenceView graphElement = (SequenceView)resolver.createView(modelElement.getType(), "InteractionDiagram", context);
        // The flag is true for attachDiagram, false while messages are imported and true again for
        // the stored presentation; reordering these calls changes which flag value each step sees.
        graphElement.setFlag(true);
        graphElement.setName(modelElement.getName());
        ImportHelper.attachDiagram(modelElement, "SequenceDiagram", graphElement, this, resolver);
        ImportHelper.importMessages(modelElement, graphElement.setFlag(false), context.name, resolver);
        ImportHelper.attachContent(modelElement, graphElement, context.name, resolver);
        this.setPresentation(graphElement.setFlag(true));
        this.setGraphElement(graphElement);
    }

    protected void postLoadModel(ImportContext resolver) {
    }
}
