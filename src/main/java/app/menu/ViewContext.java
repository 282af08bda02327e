/*
 * A singleton that finds the current diagram through the active component of DiagramComponents. It
 * returns null when no component is active.
 */
package app.menu;

/**
 * The view the user works in: the active diagram.
 */
public class ViewContext {

    private static final ViewContext instance = new ViewContext();

    public static ViewContext getInstance() {
        return instance;
    }

    public Diagram getCurrent() {
        vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
        return tc == null ? null : tc.getDiagram();
    }
}
