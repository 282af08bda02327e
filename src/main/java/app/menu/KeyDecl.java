/*
 * An xs:key identity constraint; it adds nothing to the inherited selector and fields.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:key constraint.
 */
public class KeyDecl extends KeyConstraint {

    KeyDecl(Element element) {
        super(element);
    }
}
