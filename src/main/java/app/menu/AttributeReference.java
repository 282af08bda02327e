/*
 * A PendingReference that keeps the AttributeElement whose type text refers to another type.
 */
package app.menu;

/**
 * A constant, member or attribute whose type text names another type. The element already
 * carries that text, so resolving it changes nothing.
 */
public class AttributeReference extends PendingReference {

    /**
     * The element whose type text is kept; set once by the constructor.
     */
    private final AttributeElement element;

    public AttributeReference(AttributeElement element) {
        this.element = element;
    }
}
