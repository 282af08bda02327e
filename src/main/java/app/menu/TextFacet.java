/*
 * Reads a facet's value attribute once: a null element leaves the facet unset, and any element
 * that is present sets it.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * A facet of a simple type with a text value; set when the restriction has it.
 */
public class TextFacet {

    private final String value;

    TextFacet(Element element) {
        value = element == null ? null : element.getAttribute("value");
    }

    public boolean isSet() {
        return value != null;
    }

    public String getValue() {
        return value;
    }
}
