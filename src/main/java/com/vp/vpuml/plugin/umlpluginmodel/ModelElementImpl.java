/*
 * Stores an element's id, kind name and name as fields set through r_ setters, and keeps two
 * ordered lists of the simple relationships that end at or start from it. Adding a relationship
 * also points that relationship back at this element. getModelType turns the kind name into its
 * one-letter code through a fixed table, and disposeModel empties both lists.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The common part of the plug-in model's elements: the id, kind and name that the repository
 * gives them, and their simple relationships. The properties and stereotypes are those of the
 * subclass.
 */
public abstract class ModelElementImpl implements ModelElement {

    /**
     * Kind names map to codes, with two names sharing 'c' and two sharing 'd'. Map.ofEntries
     * builds an unmodifiable map and rejects duplicate keys when the class loads.
     */
    private static final Map<String, Character> TYPE_CODES = Map.ofEntries(
            Map.entry("Association", 'c'), Map.entry("CollaborationLink", 'c'),
            Map.entry("AssociationEnd", 'd'), Map.entry("CollaborationLinkEnd", 'd'),
            Map.entry("State", 'w'), Map.entry("InternalTransition", 'x'), Map.entry("UseCase", 'o'),
            Map.entry("UseCaseDescription", 'p'), Map.entry("UseCaseDescriptionItemContainer", 't'),
            Map.entry("UseCaseDescriptionItem", 'r'), Map.entry("FlowOfEventItemContainer", 'u'),
            Map.entry("FlowOfEventItem", 's'));

    private String id;
    /**
     * The kind name, such as "State"; getModelType and toString read it.
     */
    private String type;
    private String name;
    /**
     * Kept in the order added; a relationship added twice appears twice.
     */
    private final List<SimpleRelationship> toRelationships = new ArrayList<SimpleRelationship>();
    private final List<SimpleRelationship> fromRelationships = new ArrayList<SimpleRelationship>();

    public void r_setID(String id) {
        this.id = id;
    }

    /** The kind's name, such as "Class" or "State". */
    public void r_setType(String type) {
        this.type = type;
    }

    public void r_setName(String name) {
        this.name = name;
    }

    /** The repository reaches the subclass's reads (its helper); the base reads nothing of it. */
    public void r_setModelRepository(ModelRepository repository) {
    }

    /**
     * Clears only this element's lists; the relationships keep their own from and to references to
     * this element.
     */
    public void disposeModel() {
        toRelationships.clear();
        fromRelationships.clear();
    }

    public String getId() {
        return id;
    }

    /**
     * For example, "State" gives 'w', while "Class" is not in the table and gives 0. The null
     * check is needed because a Map.ofEntries map throws on a null key lookup, so an unset type
     * also gives 0.
     */
    public char getModelType() {
        Character c = type == null ? null : TYPE_CODES.get(type);
        return c == null ? 0 : c;
    }

    public String getName() {
        return name;
    }

    /**
     * Records the relationship and then makes this element its target. Adding it to a second
     * element moves the target, but it stays in the first element's list too.
     */
    public void r_addToRelationship(SimpleRelationship relationship) {
        toRelationships.add(relationship);
        relationship.r_setTo(this);
    }

    /**
     * The mirror of r_addToRelationship: records the relationship and sets its source to this
     * element.
     */
    public void r_addFromRelationship(SimpleRelationship relationship) {
        fromRelationships.add(relationship);
        relationship.r_setFrom(this);
    }

    public Iterator toRelationshipIterator() {
        return toRelationships.iterator();
    }

    public Iterator fromRelationshipIterator() {
        return fromRelationships.iterator();
    }

    @Override
    public String toString() {
        // With neither the kind nor the name set, this returns "null null".
        return type + " " + getName();
    }
}
