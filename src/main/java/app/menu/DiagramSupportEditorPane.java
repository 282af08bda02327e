package app.menu;

/**
 * The editor pane bound to a diagram data object and its editor input.
 */
public class DiagramSupportEditorPane extends DiagramEditorPane {

    private final DiagramDataObject dataObject;
    private final EditorInput input;

    public DiagramSupportEditorPane(DiagramDataObject dataObject, EditorInput input) {
        this.dataObject = dataObject;
        this.input = input;
    }
}
