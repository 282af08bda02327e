/*
 * A static registry from diagram id to its editor. register replaces any earlier editor under the
 * same id and returns the one given. clear, which DiagramComponents.closeAll calls, drops every
 * entry.
 */
package app.menu;

import java.util.HashMap;
import java.util.Map;

/**
 * The editors of the open diagrams, by diagram id.
 */
public class DiagramEditors {

    private static final Map<String, DiagramEditor> editors = new HashMap<String, DiagramEditor>();

    public static DiagramEditor findEditor(String diagramId) {
        return editors.get(diagramId);
    }

    public static DiagramEditor register(DiagramEditor editor) {
        editors.put(editor.getDiagram().getId(), editor);
        return editor;
    }

    static void clear() {
        editors.clear();
    }
}
