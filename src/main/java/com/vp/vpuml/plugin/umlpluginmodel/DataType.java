package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A data type of the plug-in model.
 */
public interface DataType extends ModelElement {
}
