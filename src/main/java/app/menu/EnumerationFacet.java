/*
 * A TextFacet built over one DOM element that adds no behavior of its own.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * One xs:enumeration value.
 */
public class EnumerationFacet extends TextFacet {

    EnumerationFacet(Element element) {
        super(element);
    }
}
