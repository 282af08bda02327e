/*
 * The read side that plug-ins use for a project element: its identity, its kind code, its typed
 * property getters, its stereotypes, and its simple relationships in both directions. The r_
 * methods are the write side that fills these in.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * An element of the project as plug-ins see it: its id, its kind as a one-letter code, its name,
 * properties and stereotypes, and the simple relationships it is the source or target of.
 */
public interface ModelElement {

    /**
     * The id assigned by the repository through the implementation's setter.
     */
    String getId();

    /**
     * The kind's code: 'c' a relationship with ends, 'd' a relationship end, 'w' a state, 'x' an
     * internal transition, 'o' a use case, 'p' a use case description, 't', 'r' and 'u' its items
     * ('u' a flow of events), 's' a flow of events item; 0 for any other kind.
     */
    char getModelType();

    String getName();

    /**
     * Properties are looked up by name; each getter returns the value as the requested type.
     */
    boolean getPropertyAsBoolean(String name);

    String getPropertyAsString(String name);

    int getPropertyAsInt(String name);

    ModelElement getPropertyAsModelElement(String name);

    /**
     * Iterates the element's stereotypes.
     */
    Iterator getStereotype();

    /** Adds a relationship that ends at this element. */
    void r_addToRelationship(SimpleRelationship relationship);

    /** Adds a relationship that starts at this element. */
    void r_addFromRelationship(SimpleRelationship relationship);

    /**
     * Lists the relationships added through r_addToRelationship, in the order they were added.
     */
    Iterator toRelationshipIterator();

    Iterator fromRelationshipIterator();
}
