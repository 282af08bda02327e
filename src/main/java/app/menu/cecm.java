/*
 * A fixed list of percentages that, on every selection, finds the editor of the active diagram
 * component and sets its zoom factor.
 */
package app.menu;

import javax.swing.JComboBox;

import vpsdenb.component.Component2;

/**
 * Toolbar "Zoom" select: sets the active diagram's zoom to the chosen percentage.
 */
public class cecm extends JComboBox<String> {

    public cecm() {
        super(new String[]{"25%", "50%", "75%", "100%", "150%", "200%", "400%"});
        setSelectedItem("100%");
        // Caps the width at the preferred size so a toolbar layout cannot stretch the box.
        setMaximumSize(getPreferredSize());
        setToolTipText(Messages.getInstance().getString("Zoom"));
        addActionListener(e -> applyZoom());
    }

    void applyZoom() {
        Component2 tc = DiagramComponents.getInstance().getActiveComponent();
        // With no active component, or no editor registered under its diagram id, a selection
        // changes nothing.
        DiagramEditor dpe = tc == null ? null : DiagramEditors.findEditor(tc.getDiagramId());
        if (dpe != null) {
            // For example, "150%" becomes "150", and the zoom is set to 1.5.
            String s = String.valueOf(getSelectedItem()).replace("%", "").trim();
            dpe.setZoom(Integer.parseInt(s) / 100.0);
        }
    }
}
