/*
 * Detail panel for one element's revision changes. It holds a heading, a tab pane with a Diagram
 * and/or Model tab whose titles show change counts, and, on the main panel when any change exists,
 * a Revert button wired to the caller's listener. ModifiedFlag builds one main and one secondary
 * instance and links their tabs through addTabListener, selectTab and getSelectedTab.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public class RevisionDetailPanel extends DetailPanel {

    private RevisionContext context;
    private JTabbedPane tabs;

    public RevisionDetailPanel(ElementView view, DiagramElement diagram, ModelElement2 model,
            RevisionContext context, RevisionFilter filter, int modelIndex, boolean main, ActionListener revertListener) {
        super(view);
        this.context = context;
        setLayout(new BorderLayout());
        JLabel label = new JLabel(Messages.get().text("Modification Summary"));
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setForeground(Color.WHITE);
        add(label, BorderLayout.NORTH);
        add(buildTabs(diagram, model, filter, modelIndex, main), BorderLayout.CENTER);
        // The same condition sets the tabs' paintBottom client property in buildTabs, so the
        // button row and that property always agree.
        if (main && (diagram != null || model != null)) {
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            buttonPanel.setOpaque(false);
            JButton button = new JButton(Messages.get().text("Revert"));
            button.addActionListener(revertListener);
            buttonPanel.add(button);
            add(buttonPanel, BorderLayout.SOUTH);
        }
        // The width is fixed at 340 while the height stays at the layout's preferred height.
        setPreferredSize(new Dimension(340, getPreferredSize().height));
    }

    private Component buildTabs(DiagramElement diagram, ModelElement2 model, RevisionFilter filter, int index, boolean main) {
        tabs = new JTabbedPane();
        tabs.setOpaque(false);
        tabs.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        tabs.putClientProperty("paintBottom", main && (diagram != null || model != null));
        tabs.setUI(new RevisionTabUI());

        // Tab order is Diagram then Model, so index 1 exists only when both are present.
        if (diagram != null) {
            JComponent panel = PanelFactory.createPanel(getView(), diagram, context, filter, 
                    index, main, true);
            tabs.addTab(Messages.get().text("Diagram") + " (" + countChanges(diagram) + ")", panel);
        }
        if (model != null) {
            JComponent panel = PanelFactory.createPanel(getView(), model, context, filter, 
                    index, main, false);
            tabs.addTab(Messages.get().text("Model") + " (" + countChanges(model) + ")", panel);
        }
        // With neither change, an empty "Model (0)" tab keeps the pane from being empty.
        if (diagram == null && model == null) {
            JPanel panel = new JPanel();
            panel.setOpaque(false);
            tabs.addTab(Messages.get().text("Model") + " (" + 0 + ")", panel);
        }
        
        Dimension d = tabs.getPreferredSize();
        // Widens a narrow tab pane to at least 200 pixels; a wider one keeps its size.
        if (d.width < 200) {
            tabs.setPreferredSize(new Dimension(200, d.height));
        }
        return tabs;
    }

    /**
     * Sums the changes shown in a tab title: container items, attributes and connectors, each
     * counted only when the element implements the matching interface. For diagrams, items whose
     * element ChangeConfirmer reports as hidden are skipped. For example, a non-diagram container
     * with 3 items that also owns 2 attributes counts 5, and an element implementing none of these
     * interfaces counts 0.
     */
    private int countChanges(Element element) {
        int changeCount = 0;
        if (element instanceof ContainerElement) {
            if (element instanceof DiagramElement) {
                ElementItem[] items = ((ContainerElement) element).getItems();
                for (ElementItem item : items) {
                    if (!ChangeConfirmer.isHidden(item.getElement())) {
                        changeCount++;
                    }
                }
            } else {
                changeCount += ((ContainerElement) element).getItems().length;
            }
        }
        if (element instanceof AttributeOwner) {
            changeCount += ((AttributeOwner) element).getAttributes().length;
        }
        if (element instanceof ConnectorOwner) {
            changeCount += ((ConnectorOwner) element).getConnectors().length;
        }
        return changeCount;
    }

    /**
     * tabs is created during construction, so these tab methods work on any finished instance.
     */
    public void addTabListener(ChangeListener listener) {
        tabs.addChangeListener(listener);
    }

    public void selectTab(int index) {
        tabs.setSelectedIndex(index);
    }
    
    public int getSelectedTab() {
        return tabs.getSelectedIndex();
    }
    
    public void selectChangesTab() {
        // With one tab nothing changes; with two it selects the Model tab.
        if (tabs.getTabCount() > 1) {
            tabs.setSelectedIndex(1);
        }
    }
}
