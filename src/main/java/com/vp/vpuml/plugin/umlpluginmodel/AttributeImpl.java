package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An attribute of the plug-in model.
 */
public abstract class AttributeImpl extends ModelElementImpl {
}
