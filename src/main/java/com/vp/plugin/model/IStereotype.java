/*
 * Exposes only a stereotype's name to plug-ins.
 */
package com.vp.plugin.model;

/**
 * A stereotype as this program's plugin API shows it.
 */
public interface IStereotype {

    String getName();
}
