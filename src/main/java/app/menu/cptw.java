/*
 * A directed relationship that stores its source and target in the inherited from and to fields.
 * ModelElementImpl's r_addFromRelationship and r_addToRelationship call r_setFrom and r_setTo
 * here, so adding the relationship to an element also fills these fields.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.SimpleRelationship;

/**
 * A relationship from one element to another, such as a generalization.
 */
public class cptw extends HeldElement implements SimpleRelationship {

    public ModelElement getFrom() {
        return from;
    }

    public ModelElement getTo() {
        return to;
    }

    public void r_setFrom(ModelElement element) {
        from = element;
    }

    public void r_setTo(ModelElement element) {
        to = element;
    }
}
