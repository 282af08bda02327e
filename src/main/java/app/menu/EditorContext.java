/*
 * Factory methods that build the context a property viewer shows, one for a model element and one
 * for a view on a diagram.
 */
package app.menu;

/** What a property viewer shows: an element, or a view of a diagram; the text viewers need neither. */
class EditorContext {

    /**
     * Each call builds a new context.
     */
    static EditorContext forModel(String id, String type) {
        return new EditorContext();
    }

    static EditorContext forView(String viewId, String diagramId, String viewType) {
        return new EditorContext();
    }
}
