/*
 * Wraps an xs:unique DOM element, passing it straight to KeyConstraint.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:unique constraint.
 */
public class UniqueConstraint extends KeyConstraint {

    UniqueConstraint(Element element) {
        super(element);
    }
}
