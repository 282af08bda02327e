/*
 * The xs:maxExclusive facet, read through the integer-facet base.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:maxExclusive facet.
 */
public class MaxExclusiveFacet extends IntFacet {

    MaxExclusiveFacet(Element element) {
        super(element);
    }
}
