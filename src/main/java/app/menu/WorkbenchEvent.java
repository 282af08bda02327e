package app.menu;

/**
 * An event of the Eclipse workbench that the host hands to EditorBridge.onEvent.
 */
public class WorkbenchEvent {
}
