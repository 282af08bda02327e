package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A message of a collaboration diagram in the plug-in model.
 */
public abstract class CollaborationMessageImpl extends ModelElementImpl {
}
