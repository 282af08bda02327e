package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A stereotype of the plug-in model.
 */
public interface Stereotype extends ModelElement {
}
