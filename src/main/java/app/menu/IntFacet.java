/*
 * Reads a schema facet's value attribute as an int and records whether that worked. A null element
 * leaves the facet unset; a value that is not a whole number is logged and also leaves it unset.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * A facet of a simple type with a whole-number value. It is set when the restriction has it with
 * a whole number; a bound such as "0.5" or a date is not set.
 */
public class IntFacet {

    private boolean set;
    private int value;

    IntFacet(Element element) {
        if (element != null) {
            try {
                // The value is trimmed, so " 5 " parses, while "0.5" throws and leaves the facet
                // unset.
                value = Integer.parseInt(element.getAttribute("value").trim());
                set = true;
            } catch (NumberFormatException e) {
                ErrorLog.log("XML Schema facet " + element.getLocalName() + " is not a whole number: " + element.getAttribute("value"));
            }
        }
    }

    public boolean isSet() {
        return set;
    }

    /**
     * Returns 0 when the facet is not set; check isSet first.
     */
    public int getValue() {
        return value;
    }
}
