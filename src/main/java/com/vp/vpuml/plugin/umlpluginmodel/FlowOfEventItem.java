package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An item of a flow of events.
 */
public interface FlowOfEventItem extends ModelElement {
}
