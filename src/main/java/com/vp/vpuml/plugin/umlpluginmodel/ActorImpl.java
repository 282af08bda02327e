package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An actor of the plug-in model.
 */
public abstract class ActorImpl extends ModelElementImpl {
}
