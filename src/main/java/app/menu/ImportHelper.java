/*
 * Static helpers that the diagram importers share. Each import method takes a source element's
 * children of one role and passes them to the context one at a time. Every child gets its own
 * ChildContext, which copies the given name, container and view and adds the child's position.
 * documentationOf turns the two description properties into an ImportedDocumentation.
 */
package app.menu;

/**
 * What the diagram importers share: a source element's children of a role imported through the
 * context, its documentation, and its diagram's content.
 */
public class ImportHelper {

    /** The "description" property as text and "descriptionRTF" as rich text; null with neither. */
    public static ImportedDocumentation documentationOf(SourceElement element) {
        String text = element.getProperty("description");
        String rich = element.getProperty("descriptionRTF");
        // Example: with description "x" and no descriptionRTF the result is text "x" with null
        // rich text; with only descriptionRTF, the text is empty and the rich text is kept.
        return text == null && rich == null ? null : new ImportedDocumentation(text == null ? "" : text, rich);
    }

    /** The "States" and "Transitions" children, into the importer's container. */
    public static void importStatesAndTransitions(SourceElement element, String importerName, ImportContext resolver) {
        // States are imported before transitions, and each role numbers its children from 0 on its
        // own.
        importChildren(element, "States", new ChildContext(importerName, 0, null), resolver);
        importChildren(element, "Transitions", new ChildContext(importerName, 0, null), resolver);
    }

    /** The model elements that the diagram holds ("DiagramElements"), into the importer's container. */
    public static void importDiagramElements(SourceElement element, String importerName, ImportContext resolver) {
        importChildren(element, "DiagramElements", new ChildContext(importerName, 0, null), resolver);
    }

    /** The lifelines ("ClassifierRoles"), into the importer's container. */
    public static void importLifelines(SourceElement element, String importerName, ImportContext resolver) {
        importChildren(element, "ClassifierRoles", new ChildContext(importerName, 0, null), resolver);
    }

    /** Tells the log which graphic chart of the source the diagram is made from. */
    public static void attachDiagram(SourceElement element, String kind, ElementRepository graph, ElementImporter importer, ImportContext resolver) {
        // Only writes a log line; neither the graph nor the project is changed.
        ErrorLog.logInfo("[Rhapsody Importer] " + kind + " " + element.getName() + " -> diagram " + graph.getId() + " of " + importer.getName());
    }

    /**
     * Nothing is left to do in the project: the importer has named the diagram (its container's
     * name when it has none) and links it to the container (addSubDiagram).
     */
    public static void placeDiagram(SourceElement element, ElementRepository graph, MetaModelElement container, String name, ImportContext resolver) {
    }

    /** The diagram's shapes ("Graphics"), as views in the diagram. */
    public static void attachContent(SourceElement element, ElementRepository graph, String name, ImportContext resolver) {
        // The context carries the diagram's view, so the imported shapes are placed in that
        // diagram.
        importChildren(element, "Graphics", new ChildContext(name, 0, null, graph.getView()), resolver);
    }

    /** The messages ("Messages"), into the importer's container, each with a view in the diagram. */
    public static void importMessages(SourceElement element, ElementView view, String name, ImportContext resolver) {
        // The given view goes into every message's context.
        importChildren(element, "Messages", new ChildContext(name, 0, null, view), resolver);
    }

    /**
     * The context passed in serves as a template: its index is not used, and each child gets its
     * own position i instead.
     */
    private static void importChildren(SourceElement element, String role, ChildContext context, ImportContext resolver) {
        SourceElement[] children = element.getChildren(role);
        for (int i = 0; i < children.length; i++) {
            resolver.importChild(children[i], new ChildContext(context.name, i, context.container, context.view));
        }
    }
}
