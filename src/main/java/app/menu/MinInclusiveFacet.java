/*
 * An IntFacet built from an xs:minInclusive element; only this package constructs it.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:minInclusive facet.
 */
public class MinInclusiveFacet extends IntFacet {

    MinInclusiveFacet(Element element) {
        super(element);
    }
}
