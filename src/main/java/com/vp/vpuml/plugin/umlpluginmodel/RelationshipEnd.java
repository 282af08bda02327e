/*
 * A relationship end that holds the element it attaches to.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An end of a relationship, attached to an element.
 */
public interface RelationshipEnd extends ModelElement {

    void r_setModelElement(ModelElement element);

    ModelElement getModelElement();
}
