/*
 * Diagram data object that differs from DiagramDataObject only in its editor pane: it builds a
 * DiagramSupportEditorPane bound to itself and its editor input.
 */
package app.menu;

public class DiagramEditorSupport extends DiagramDataObject {

    public DiagramEditorSupport(DataObjectSource source, DataObjectLoader loader, int index, DataObjectEntry entry, DataObjectSettings settings) {
        super(source, loader, index, entry, settings);
    }

    @Override
    protected DiagramEditorPane createEditorPane() {
        return new DiagramSupportEditorPane(this, getEditorInput());
    }
}
