/*
 * TextFacet for a pattern, built from its DOM element.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:pattern facet (the first one).
 */
public class PatternFacet extends TextFacet {

    PatternFacet(Element element) {
        super(element);
    }
}
