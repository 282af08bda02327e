/*
 * An IntFacet built from an xs:minLength element; only this package constructs it.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:minLength facet.
 */
public class MinLengthFacet extends IntFacet {

    MinLengthFacet(Element element) {
        super(element);
    }
}
