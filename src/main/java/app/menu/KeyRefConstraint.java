/*
 * A keyref constraint that also exposes its refer attribute, naming the referenced key.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:keyref constraint and the key it refers to.
 */
public class KeyRefConstraint extends KeyConstraint {

    KeyRefConstraint(Element element) {
        super(element);
    }

    public String getRefer() {
        return attr("refer");
    }
}
