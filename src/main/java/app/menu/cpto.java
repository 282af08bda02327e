/*
 * One element class serves both as a use case description and as a relationship with two ends. The
 * description items go into the inherited parts list, and the two ends go into the inherited from
 * and to fields.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescriptionItem;

import java.util.Iterator;

/**
 * Any other element: among them a use case description, with its items, and a relationship with two ends, such as an association.
 */
public class cpto extends HeldElement implements EndRelationship, UseCaseDescription {

    public void r_addUseCaseDescriptionItem(UseCaseDescriptionItem item) {
        parts.add(item);
    }

    /**
     * Returns items in the order r_addUseCaseDescriptionItem received them.
     */
    public Iterator useCaseDescriptionItemIterator() {
        return parts.iterator();
    }

    public void r_setFromEnd(RelationshipEnd end) {
        from = end;
    }

    public void r_setToEnd(RelationshipEnd end) {
        to = end;
    }

    /**
     * The from field is shared with HeldElement; if something other than a RelationshipEnd is
     * stored there, this cast throws ClassCastException.
     */
    public RelationshipEnd getFromEnd() {
        return (RelationshipEnd) from;
    }

    /**
     * Same cast as getFromEnd, applied to the shared to field.
     */
    public RelationshipEnd getToEnd() {
        return (RelationshipEnd) to;
    }
}
