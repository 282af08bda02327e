/*
 * A singleton that owns the tabbed diagram area, where the selected tab is the active Component2.
 * open reuses a tab whose diagram id matches before it creates a new one. closeAll empties both
 * the tabs and the DiagramEditors registry.
 */
package app.menu;

import java.awt.Component;

import javax.swing.JTabbedPane;

import vpsdenb.component.Component2;

/**
 * The diagram area: one tab for each open diagram. The selected tab is the active component.
 */
public class DiagramComponents {

    private static final DiagramComponents instance = new DiagramComponents();

    private final JTabbedPane area = new JTabbedPane();

    private DiagramComponents() {
        // Every tab switch calls MenuAction.refreshAll, so the menu actions are refreshed against
        // the newly active diagram.
        area.addChangeListener(e -> MenuAction.refreshAll());
    }

    public static DiagramComponents getInstance() {
        return instance;
    }

    public JTabbedPane getArea() {
        return area;
    }

    public boolean hasActiveComponent() {
        return getActiveComponent() != null;
    }

    public Component2 getActiveComponent() {
        // The cast assumes every tab holds a Component2; with no tabs the selected component is
        // null, and so is the result.
        return (Component2) area.getSelectedComponent();
    }

    /** Shows the diagram in its tab, opening the tab first if needed, and makes it active. */
    public Component2 open(Diagram d) {
        // A match is found by diagram id, not by object identity, so opening a diagram that is
        // already shown only selects its tab.
        for (Component c : area.getComponents()) {
            if (c instanceof Component2 && ((Component2) c).getDiagramId().equals(d.getId())) {
                area.setSelectedComponent(c);
                return (Component2) c;
            }
        }
        Component2 tc = new Component2(d);
        area.addTab(d.getName(), tc);
        area.setSelectedComponent(tc);
        return tc;
    }

    public void closeAll() {
        area.removeAll();
        DiagramEditors.clear();
    }
}
