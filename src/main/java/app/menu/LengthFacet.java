/*
 * The xs:length facet, read through the integer-facet base.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:length facet.
 */
public class LengthFacet extends IntFacet {

    LengthFacet(Element element) {
        super(element);
    }
}
