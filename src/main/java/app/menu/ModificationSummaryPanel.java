/*
 * Builds the callout shown for one revision entry: a bold white heading, the element's change
 * panel from PanelFactory, and, for a revert or a deleted element, an action button whose click
 * runs actionPerformed. Because the panel is non-opaque, paintComponent draws its own rounded
 * background and a 12-pixel pointer. After the user confirms through ChangeConfirmer,
 * actionPerformed updates the matching RevisionItem in the owning RevisionView. It adds a restored
 * element to the baseline table or refreshes a reverted item's name and documentation, then
 * dismisses the callout and rebuilds the view.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel containing detailed information about a modification to an element,
 * painted as a rounded callout with a pointer.
 */
class ModificationSummaryPanel extends JPanel implements ActionListener {

    /**
     * The change this callout acts on; its getIndex() locates the RevisionItem row and is passed
     * to dismiss and selectRow.
     */
    private ModelObject model;
    /**
     * Chooses where paintComponent draws the pointer: true puts it below the body, false above it.
     */
    boolean pointsUp;
    final RevisionView owner;

    public ModificationSummaryPanel(RevisionView owner, boolean revert, ModelNode element, ModelObject model) {
        super();
        this.owner = owner;
        this.model = model;

        // The 27-pixel top inset is 12 more than the other sides, the height of the pointer
        // painted above the body when pointsUp is false.
        setBorder(BorderFactory.createEmptyBorder(27, 15, 15, 15));
        setOpaque(false);
        setLayout(new BorderLayout());
        JLabel label = new JLabel(Messages.get().text("Modification Summary"));
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setForeground(Color.WHITE);
        label.setIcon(Icons.load("icons/teamworkserver/TWRevision/TableModified.png"));
        add(label, BorderLayout.NORTH);
        add(PanelFactory.createPanel(element, model, owner.context, owner.filter, owner.index, revert), BorderLayout.CENTER);
        // Stays null when neither reverting nor showing a deleted element, and then no button row
        // is added.
        String actionTitle = null;
        if (revert) {
            actionTitle = Messages.get().text("Revert");
        } else if (model instanceof DeletedElement) {
            String title = element.getName();
            // A null or blank name falls back to "Unnamed" plus the display name of the element's
            // type.
            if (title == null || title.trim().length() == 0) {
                title = Messages.get().text("Unnamed") + " " + ElementIcons.get().typeName(element.getModelType());
            }
            JLabel titleLabel = new JLabel(title);
            titleLabel.setIcon(ElementIcons.get().iconFor(element));
            titleLabel.setForeground(Color.WHITE);
            titleLabel.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 20));
            // BorderLayout lays out only the last component added at CENTER, so this title label
            // takes the place of the change panel added above.
            add(titleLabel, BorderLayout.CENTER);
            actionTitle = "<- " + Messages.get().text("Restore");
            // The heading text and icon switch from the modification style to the deletion style.
            label.setText(Messages.get().text("Delete Details"));
            label.setIcon(Icons.load("icons/teamworkserver/TWRevision/TableRemoved.png"));
        }
        if (actionTitle != null) {
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            buttonPanel.setOpaque(false);
            JButton button = new JButton(actionTitle);
            // The panel itself handles the click, so one actionPerformed serves both Revert and
            // Restore.
            button.addActionListener(this);
            buttonPanel.add(button);
            add(buttonPanel, BorderLayout.SOUTH);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // The color is put back in finally so later painting with the same Graphics is unaffected.
        Color previousColor = g.getColor();
        try {
            g.setColor(Styles.panelBackground);
            if (pointsUp) {
                g.fillRoundRect(0, 0, getWidth(), getHeight() - 12, 15, 15);
                // Centers a 10-pixel-wide triangle; with width 200 and height 200, cx is 95 and
                // the pointer is (95,188), (105,188), (100,200).
                int cx = (getWidth() - 10) / 2;
                int cy = getHeight() - 12;
                g.fillPolygon(new int[]{cx, cx + 10, cx + 5}, new int[]{cy,
                            cy, getHeight()}, 3);
            } else {
                // The body is shifted down 12 pixels, leaving the top strip for a pointer whose
                // tip touches y = 0.
                g.fillRoundRect(0, 12, getWidth(), getHeight() - 12, 15, 15);
                int cx = (getWidth() - 10) / 2;
                int cy = 12;
                g.fillPolygon(new int[]{cx, cx + 10, cx + 5}, new int[]{cy,
                            cy, 0}, 3);
            }
        } finally {
            g.setColor(previousColor);
        }
    }

    public void actionPerformed(ActionEvent e) {
        ChangeConfirmer confirmer = new ChangeConfirmer();

        // Nothing changes unless the user confirms; the confirmer receives the project, the change
        // and the store.
        if (confirmer.confirm(SwingUtilities.getRoot(this), owner.context.getProject(), model, owner.context.getStore())) {
            // A null item skips the table update, but the callout is still dismissed and the view
            // refreshed.
            RevisionItem item = owner.model.getItem(model.getIndex());
            if (item != null) {
                if (model instanceof DeletedElement) {
                    // Add the restored element to the baseline table
                    ModelNode element = owner.context.getProject().getRepository().findNode(item.name);
                    if (element != null) {
                        // The restored entry reuses the old item's name, type and kind, takes its
                        // display name and documentation from the live node, and has no change
                        // object and moved false.
                        RevisionItem newItem = new RevisionItem(owner, item.name, element.getName(), item.elementType,
                                element.getModelPropertyAsString("documentation"), item.kind, element, null, false);
                        owner.panel.model.addItem(newItem, true);
                    }
                } else {
                    // Refresh the item's name and documentation
                    item.displayName = item.element.getName();
                    item.documentation = item.element.getModelPropertyAsString("documentation");
                }
            }
            // Dismiss, reselect the row, refresh, then rebuild the table.
            owner.dismiss(model.getIndex());
            owner.panel.selectRow(model.getIndex());
            owner.refresh();
            owner.panel.buildTable();
        }
    }
}
