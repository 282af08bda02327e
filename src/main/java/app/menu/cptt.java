/*
 * A relationship end that keeps its attached element in the inherited to field and returns that
 * same reference.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;

/**
 * An end of a relationship, with the element it is attached to.
 */
public class cptt extends HeldElement implements RelationshipEnd {

    public void r_setModelElement(ModelElement element) {
        to = element;
    }

    public ModelElement getModelElement() {
        return to;
    }
}
