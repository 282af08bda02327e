package app.menu;

import com.jidesoft.grid.AbstractRow;

import javax.swing.Icon;

/**
 * The data for a row in the changes that includes the icon, element name,
 * documentation and change icon.
 */
class RevisionRow extends AbstractRow {

    /**
     * Columns are: 0 element icon, 1 the item (rendered by its display name), 2 documentation, 3
     * change icon.
     */
    RevisionItem item;
    private Icon icon;
    private Icon typeIcon;
    private boolean baseline;

    public RevisionRow(RevisionItem item, boolean baseline) {
        super();
        this.item = item;
        this.baseline = baseline;
        // Get the icon from the repository element if present, else from the type
        if (item.elementRef != null) {
            icon = TypeIcons.get().iconFor(item.elementRef.getIconKey());
        } else {
            icon = ElementIcons.get().iconForType(item.elementType);
        }
        // Kinds other than these four leave typeIcon null. So does 'U' outside the baseline table,
        // so no change icon shows there.
        switch (item.kind) {
            case 'A':
                typeIcon = RevisionTablePanel.addedIcon;
                break;
            case 'D':
                typeIcon = RevisionTablePanel.removedIcon;
                break;
            case 'M':
                typeIcon = RevisionTablePanel.movedIcon;
                break;
            case 'U':
                if (baseline) {
                    // Distinguish between a move with changes and changes
                    // without a move
                    typeIcon = item.moved ? RevisionTablePanel.movedModifiedIcon
                            : RevisionTablePanel.modifiedIcon;
                }
                break;
        }
    }

    /**
     * Column 3 falls through to null once the item is resolved. Unknown columns also return null.
     */
    public Object getValueAt(int col) {
        switch (col) {
            case 0:
                return icon;
            case 1:
                return item;
            case 2:
                return item.documentation;
            case 3:
                // Hide the change icon once the change is resolved
                if (!item.resolved) {
                    return typeIcon;
                }
        }
        return null;
    }

    /**
     * Only the name column is editable. In the baseline table that means Model and Package rows.
     * Elsewhere it means removed rows with a repository reference and a renamable type.
     */
    public boolean isCellEditable(int col) {
        if (baseline && col == 1) {
            return "Model".equals(item.elementType) || "Package".equals(item.elementType);
        } else if (!baseline && col == 1) {
            return item.kind == 'D' && item.elementRef != null && ElementTypes.isRenamable(item.elementType);
        }
        return false;
    }
    
    public String getItemName() {
        return item.name;
    }
}
