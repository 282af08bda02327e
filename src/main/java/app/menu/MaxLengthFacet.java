/*
 * The xs:maxLength facet, read through the integer-facet base.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:maxLength facet.
 */
public class MaxLengthFacet extends IntFacet {

    MaxLengthFacet(Element element) {
        super(element);
    }
}
