package app.menu;

/**
 * The editor pane of a diagram document.
 */
public class DiagramEditorPane {
}
