package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An item of a use case description.
 */
public interface UseCaseDescriptionItem extends ModelElement {
}
