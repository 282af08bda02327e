/*
 * Wraps an xs:whiteSpace DOM element, passing it straight to TextFacet.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:whiteSpace facet.
 */
public class WhiteSpaceFacet extends TextFacet {

    WhiteSpaceFacet(Element element) {
        super(element);
    }
}
