/*
 * Keeps the operation's MethodModel but has no resolve override, so it inherits PendingReference's
 * empty resolve.
 */
package app.menu;

/**
 * An operation whose return type text names another type. The operation already carries that
 * text, so resolving it changes nothing.
 */
public class OperationReference extends PendingReference {

    private final MethodModel element;

    public OperationReference(MethodModel element) {
        this.element = element;
    }
}
