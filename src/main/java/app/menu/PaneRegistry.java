/*
 * findPane looks the name up in a map and returns the stored component, so later calls get the
 * same one. On a miss it builds the pane, names it, gives it a 320 by 480 preferred size, attaches
 * a placement listener and stores it. Only the explorer and message names get real content; any
 * other name shows a centred label.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.openide.windows.TopComponent;

/**
 * The program's panes, one for each name, made on first use. The Model Explorer lists the project's
 * model; a pane whose content the program does not hold shows its own name.
 */
public class PaneRegistry {

    private static final PaneRegistry instance = new PaneRegistry();

    private final Map<String, TopComponent> panes = new HashMap<String, TopComponent>();

    public static PaneRegistry getInstance() {
        return instance;
    }

    public TopComponent findPane(String name) {
        TopComponent tc = panes.get(name);
        if (tc == null) {
            if (name.equals(ModelExplorerPane.NAME)) {
                tc = new ModelExplorerPane();
            } else if (name.equals(MessagePane.NAME)) {
                tc = new MessagePane();
            } else {
                tc = new TopComponent();
                tc.setLayout(new BorderLayout());
                tc.add(new JLabel(name, SwingConstants.CENTER), BorderLayout.CENTER);
            }
            tc.setName(name);
            tc.setDisplayName(name);
            tc.setPreferredSize(new Dimension(320, 480));
            TopComponent pane = tc;
            // The offset is fixed when the pane is made: the n-th new pane, counting from 0, gets
            // 30 times n, so the third gets 60.
            int offset = 30 * panes.size();
            // Runs on every hierarchy change but acts only when the parent changed and the pane
            // sits in a window other than the main frame.
            tc.addHierarchyListener(e -> {
                Window w = SwingUtilities.getWindowAncestor(pane);
                Frame main = ProjectManager2.getInstance().getMainFrame();
                // Without a window manager a pane opens in a window of its own: over the diagram
                // area's right side, each pane a step below the one before.
                if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0 && w != null && w != main && main != null) {
                    // Example: a main frame at x 0, y 0, 1200 wide places the first pane's window
                    // at 840, 140 and the second at 810, 170.
                    w.setLocation(main.getX() + main.getWidth() - 360 - offset, main.getY() + 140 + offset);
                }
            });
            panes.put(name, tc);
        }
        return tc;
    }
}
