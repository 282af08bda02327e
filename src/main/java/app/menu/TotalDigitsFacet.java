/*
 * Wraps an xs:totalDigits DOM element, passing it straight to IntFacet.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:totalDigits facet.
 */
public class TotalDigitsFacet extends IntFacet {

    TotalDigitsFacet(Element element) {
        super(element);
    }
}
