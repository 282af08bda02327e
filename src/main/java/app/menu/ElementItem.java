/*
 * Holds one changed property of a change element, with its current value and its value in the
 * revision. It is immutable once built.
 */
package app.menu;

/** One changed property: its value in the project and its original value in the revision. */
class ElementItem {

    private final Element element;
    private final String name;
    /**
     * The value as it is in the project now.
     */
    private final Object value;
    /**
     * The value as it was in the compared revision.
     */
    private final Object originalValue;

    ElementItem(Element element, String name, Object value, Object originalValue) {
        this.element = element;
        this.name = name;
        this.value = value;
        this.originalValue = originalValue;
    }

    Element getElement() {
        return element;
    }

    String getName() {
        return name;
    }

    Object getValue() {
        return value;
    }

    Object getOriginalValue() {
        return originalValue;
    }
}
