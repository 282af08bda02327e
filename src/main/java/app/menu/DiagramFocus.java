/*
 * A singleton that forwards both questions to DiagramComponents, so the focused diagram is always
 * its selected tab; the Component2 found there is returned as a DiagramComponent.
 */
package app.menu;

import vpsdenb.component.DiagramComponent;

/**
 * The diagram that has the focus: the active component of the diagram area.
 */
public class DiagramFocus {

    private static final DiagramFocus instance = new DiagramFocus();

    public static DiagramFocus getInstance() {
        return instance;
    }

    public boolean hasActiveComponent() {
        return DiagramComponents.getInstance().hasActiveComponent();
    }

    public DiagramComponent getActiveComponent() {
        return DiagramComponents.getInstance().getActiveComponent();
    }
}
