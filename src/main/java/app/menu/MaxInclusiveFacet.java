/*
 * The xs:maxInclusive facet, read through the integer-facet base.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:maxInclusive facet.
 */
public class MaxInclusiveFacet extends IntFacet {

    MaxInclusiveFacet(Element element) {
        super(element);
    }
}
