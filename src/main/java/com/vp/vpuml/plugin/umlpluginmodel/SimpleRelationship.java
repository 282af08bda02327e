/*
 * A directed relationship whose source and target are set by ModelElementImpl when the
 * relationship is added to an element.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A relationship from one element to another, such as a generalization.
 */
public interface SimpleRelationship extends ModelElement {

    ModelElement getFrom();

    ModelElement getTo();

    void r_setFrom(ModelElement element);

    void r_setTo(ModelElement element);
}
