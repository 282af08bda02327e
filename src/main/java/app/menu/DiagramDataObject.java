/*
 * An abstract base whose constructor ignores all of its arguments. A subclass supplies
 * createEditorPane, and getEditorInput returns the object itself, since the class implements
 * EditorInput.
 */
package app.menu;

/**
 * The data object of a diagram document in the program's data-object framework: it is its editor's
 * input and makes the editor pane that shows it. The loader that makes data objects is a part of
 * the larger program that this one does not hold.
 */
public abstract class DiagramDataObject implements EditorInput {

    protected DiagramDataObject(DataObjectSource source, DataObjectLoader loader, int index, DataObjectEntry entry, DataObjectSettings settings) {
    }

    protected abstract DiagramEditorPane createEditorPane();

    public EditorInput getEditorInput() {
        return this;
    }
}
