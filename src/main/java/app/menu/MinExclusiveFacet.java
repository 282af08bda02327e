/*
 * An IntFacet built from an xs:minExclusive element; only this package constructs it.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:minExclusive facet.
 */
public class MinExclusiveFacet extends IntFacet {

    MinExclusiveFacet(Element element) {
        super(element);
    }
}
