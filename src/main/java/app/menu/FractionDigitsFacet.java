/*
 * Wraps an xs:fractionDigits DOM element as a facet built on IntFacet.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:fractionDigits facet.
 */
public class FractionDigitsFacet extends IntFacet {

    FractionDigitsFacet(Element element) {
        super(element);
    }
}
