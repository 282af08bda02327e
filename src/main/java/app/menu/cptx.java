/*
 * A state that keeps its internal transitions in the inherited parts list, in the order they were
 * added.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.InternalTransition;
import com.vp.vpuml.plugin.umlpluginmodel.State;

import java.util.Iterator;

/**
 * A state, with its internal transitions.
 */
public class cptx extends HeldElement implements State {

    public void r_addInternalTransition(InternalTransition transition) {
        parts.add(transition);
    }

    /**
     * Iterates the live list in insertion order.
     */
    public Iterator internalTransitionIterator() {
        return parts.iterator();
    }
}
