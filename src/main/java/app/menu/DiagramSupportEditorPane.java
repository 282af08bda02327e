/*
 * A DiagramEditorPane whose constructor takes a diagram data object and the editor input that the
 * pane shows.
 */
package app.menu;

/**
 * The editor pane bound to a diagram data object and its editor input.
 */
public class DiagramSupportEditorPane extends DiagramEditorPane {

    public DiagramSupportEditorPane(DiagramDataObject dataObject, EditorInput input) {
    }
}
