/*
 * A two-ended relationship whose ends are set through r_ setters and read back by getFromEnd and
 * getToEnd.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A relationship with two ends, such as an association.
 */
public interface EndRelationship extends ModelElement {

    void r_setFromEnd(RelationshipEnd end);

    void r_setToEnd(RelationshipEnd end);

    /**
     * Returns whatever r_setFromEnd stored.
     */
    RelationshipEnd getFromEnd();

    RelationshipEnd getToEnd();
}
