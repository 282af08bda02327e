/*
 * A flow-of-events container that keeps its items in the inherited parts list, in the order they
 * were added.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItem;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer;

import java.util.Iterator;

/**
 * A flow of events of a use case description, with its items.
 */
public class cpth extends HeldElement implements FlowOfEventItemContainer {

    public void r_addItem(FlowOfEventItem item) {
        parts.add(item);
    }

    /**
     * The iterator reads the live list, so adding an item while iterating it is not allowed.
     */
    public Iterator itemIterator() {
        return parts.iterator();
    }
}
