/*
 * Keeps the ModelParameter but has no resolve override, so it inherits PendingReference's empty
 * resolve.
 */
package app.menu;

/**
 * A parameter whose type text names another type. The element already carries that text, so
 * resolving it changes nothing.
 */
public class ParameterReference extends PendingReference {

    private final ModelParameter element;

    public ParameterReference(ModelParameter element) {
        this.element = element;
    }
}
