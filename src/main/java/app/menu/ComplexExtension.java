/*
 * Adds no members; its type alone marks the content as an extension.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * The xs:extension of complex content: the type a complex type derives from.
 */
public class ComplexExtension extends ComplexContentBase {

    ComplexExtension(Element element) {
        super(element);
    }
}
