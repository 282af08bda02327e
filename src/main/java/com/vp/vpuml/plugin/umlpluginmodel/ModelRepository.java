/*
 * Lets the program register elements that plug-ins can reach.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * The plug-ins' view of the project's elements.
 */
public interface ModelRepository {

    void r_addModel(ModelElement element);
}
