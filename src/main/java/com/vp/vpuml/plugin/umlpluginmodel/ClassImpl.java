package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A class of the plug-in model.
 */
public abstract class ClassImpl extends ModelElementImpl {
}
