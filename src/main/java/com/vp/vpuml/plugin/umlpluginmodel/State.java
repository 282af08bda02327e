/*
 * A state that collects its internal transitions and hands them back in the order they were added.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * A state, with its internal transitions.
 */
public interface State extends ModelElement {

    void r_addInternalTransition(InternalTransition transition);

    Iterator internalTransitionIterator();
}
