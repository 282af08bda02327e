package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An internal transition of a state.
 */
public interface InternalTransition extends ModelElement {
}
