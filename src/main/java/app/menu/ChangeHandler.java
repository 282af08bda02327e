/*
 * One handler serves each element kind: it labels the kind, maps an origin element and a name to
 * the elements a change touches, and filters and handles PropertyChangeEvents.
 */
package app.menu;

import java.beans.PropertyChangeEvent;

/**
 * Decides which property changes of one kind of element matter, and which elements they touch.
 */
public interface ChangeHandler {

    String getTypeLabel();

    ModelElement[] toParentArray(ModelElement origin, String eName);

    boolean isAttributeProperty(PropertyChangeEvent pce);

    void onPropertyChange(PropertyChangeEvent pce);
}
