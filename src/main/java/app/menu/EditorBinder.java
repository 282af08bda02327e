/*
 * Puts a property editor's title and description onto whatever component hosts it. Targets of
 * other types are silently skipped.
 */
package app.menu;

import java.awt.Dialog;

import javax.swing.JComponent;

/**
 * Shows a property editor's title and description on its target: the title of a dialog, the
 * tooltip of a component.
 */
public class EditorBinder {

    public static void setTitle(Object target, String title) {
        // Only an AWT Dialog has a title here. For any other target the title is dropped.
        if (target instanceof Dialog) {
            ((Dialog) target).setTitle(title);
        }
    }

    public static void setDescription(Object target, String description) {
        // The description becomes a tooltip only on a Swing JComponent.
        if (target instanceof JComponent) {
            ((JComponent) target).setToolTipText(description);
        }
    }
}
