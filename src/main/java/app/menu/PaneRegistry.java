package app.menu;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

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
            } else {
                tc = new TopComponent();
                tc.setLayout(new BorderLayout());
                tc.add(new JLabel(name, SwingConstants.CENTER), BorderLayout.CENTER);
            }
            tc.setName(name);
            tc.setDisplayName(name);
            panes.put(name, tc);
        }
        return tc;
    }
}
