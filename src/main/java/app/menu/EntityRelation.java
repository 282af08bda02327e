/*
 * Holds one relation between two entity models as plain fields. Alias accessors share those
 * fields, so mapping code and entity-file code see the same values: toRole serves as the name,
 * fromRole as the inverse name, and fromMany as inverse-to-many and from-collection. An
 * entity-file relation starts with the no-argument constructor, then receives its entity names and
 * join pairs; the four-argument constructor sets the entities and roles directly, and addJoin
 * records column pairs once both sides are known. Values such as isCascade and
 * propagatesPrimaryKey are computed from the stored fields on each call.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A relation from one entity (the source) to another (the destination), with both roles, the many
 * flags of both sides, aggregation, delete rules and the column pairs that join them. The role of
 * the destination is the relation's name in the source; the role of the source is its inverse
 * name. The entity files read a relation by entity names and join pairs first; linking gives it
 * its entities and columns.
 */
public class EntityRelation {

    /**
     * Null until set through setSource, setDestination or the four-argument constructor;
     * getFromEntity and getSource read the same field.
     */
    private EntityModel source;
    private EntityModel destination;
    private String fromRole;
    private String toRole;
    /**
     * Null means the role name stands in, as getNameFor shows.
     */
    private String fromProperty;
    private String toProperty;
    private boolean fromMany;
    private boolean toMany;
    /**
     * Kept apart from the many flags; setMany does not change it.
     */
    private boolean oneToMany;
    /**
     * The aggregation numbers and the composite flags are separate fields, and setting one never
     * changes the other.
     */
    private int aggregation;
    private int oppositeAggregation;
    private boolean composite;
    private boolean oppositeComposite;
    private boolean derived;
    private boolean inverse;
    /**
     * Only markInheritance sets it, and nothing clears it; isClassProperty returns its negation.
     */
    private boolean inheritance;
    /**
     * Starts at 0 unless set, so a new relation's rule is nullify and isCascade is false.
     */
    private int deleteRule;
    private int inverseDeleteRule;
    private int joinSemantic;
    private int inverseJoinSemantic;
    private String definitionEntity;
    private String definitionKey;
    /**
     * joins holds the linked column pairs that addJoin adds; joinPairs holds the array as read and
     * stays null until setJoinPairs.
     */
    private final List<JoinModel> joins = new ArrayList<JoinModel>();
    private AttributePair[] joinPairs;
    private String sourceEntityName;
    private String destinationEntityName;

    /**
     * Leaves every field at its default: null entities, roles and names, false flags, and 0 for
     * every number.
     */
    public EntityRelation() {
    }

    public EntityRelation(EntityModel from, EntityModel to, String fromRole, String toRole) {
        source = from;
        destination = to;
        this.fromRole = fromRole;
        this.toRole = toRole;
    }

    public EntityModel getFromEntity() {
        return source;
    }

    public EntityModel getToEntity() {
        return destination;
    }

    public EntityModel getSource() {
        return source;
    }

    public void setSource(EntityModel source) {
        this.source = source;
    }

    public EntityModel getDestination() {
        return destination;
    }

    public void setDestination(EntityModel destination) {
        this.destination = destination;
    }

    public String getFromRole() {
        return fromRole;
    }

    public String getToRole() {
        return toRole;
    }

    public String getName() {
        return toRole;
    }

    public void setName(String name) {
        toRole = name;
    }

    public String getInverseName() {
        return fromRole;
    }

    public void setInverseName(String name) {
        fromRole = name;
    }

    /** The property names of the relation in its source and in its destination, where they differ from the roles. */
    public void setPropertyNames(String fromProperty, String toProperty) {
        this.fromProperty = fromProperty;
        this.toProperty = toProperty;
    }

    /** The relation's property name in the entity. */
    public String getNameFor(EntityModel e) {
        // Compared by identity. Example: for Order→Item with toRole "items" and fromRole "order",
        // getNameFor(order) gives "items" and getNameFor(item) gives "order". Any entity that is
        // not the source, including null, gets the inverse side.
        if (e == source) {
            return toProperty != null ? toProperty : toRole;
        }
        return fromProperty != null ? fromProperty : fromRole;
    }

    public void setMany(boolean fromMany, boolean toMany) {
        // Sets both sides at once; setToMany and setInverseToMany change one side each.
        this.fromMany = fromMany;
        this.toMany = toMany;
    }

    public boolean isFromMany() {
        return fromMany;
    }

    public boolean isToMany() {
        return toMany;
    }

    public void setToMany(boolean toMany) {
        this.toMany = toMany;
    }

    public boolean isInverseToMany() {
        return fromMany;
    }

    public void setInverseToMany(boolean many) {
        fromMany = many;
    }

    public boolean isFromCollection() {
        return fromMany;
    }

    public boolean isToCollection() {
        return toMany;
    }

    public boolean isOneToMany() {
        return oneToMany;
    }

    public void setOneToMany(boolean oneToMany) {
        this.oneToMany = oneToMany;
    }

    /** 1 for none, 2 for a composition. */
    public int getAggregation() {
        return aggregation;
    }

    public void setAggregation(int aggregation) {
        this.aggregation = aggregation;
    }

    public int getOppositeAggregation() {
        return oppositeAggregation;
    }

    public void setOppositeAggregation(int oppositeAggregation) {
        this.oppositeAggregation = oppositeAggregation;
    }

    public boolean isComposite() {
        return composite;
    }

    public void setComposite(boolean composite) {
        this.composite = composite;
    }

    public boolean isOppositeComposite() {
        return oppositeComposite;
    }

    public void setOppositeComposite(boolean oppositeComposite) {
        this.oppositeComposite = oppositeComposite;
    }

    public boolean ownsDestination() {
        return composite;
    }

    public boolean inverseOwnsDestination() {
        return oppositeComposite;
    }

    /** Deleting the source deletes its destinations (delete rule 2). */
    public boolean isCascade() {
        // Only the value 2 counts; both 0 and 1 give false.
        return deleteRule == 2;
    }

    public boolean isOppositeCascade() {
        return inverseDeleteRule == 2;
    }

    /** An owned to-one destination takes the source's primary key. */
    public boolean propagatesPrimaryKey() {
        // Example: composite true and toMany false gives true, while a composite to-many relation
        // gives false. This uses the composite flag, not the aggregation number.
        return composite && !toMany;
    }

    public void markDerived() {
        // Only set, never cleared.
        derived = true;
    }

    public boolean isDerived() {
        return derived;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    /** The inverse side of a many-to-many relation, from the opposite class to the join table. */
    public boolean isCrossReference() {
        // Reads the same flag as isInverse.
        return inverse;
    }

    /** The relation of a parent entity to a sub-entity with a table of its own. */
    public void markInheritance() {
        inheritance = true;
    }

    public boolean isClassProperty() {
        // True until markInheritance is called.
        return !inheritance;
    }

    /** 0 nullify, 1 no action, 2 cascade. */
    public int getDeleteRule() {
        return deleteRule;
    }

    public void setDeleteRule(int deleteRule) {
        this.deleteRule = deleteRule;
    }

    public int getInverseDeleteRule() {
        return inverseDeleteRule;
    }

    public void setInverseDeleteRule(int inverseDeleteRule) {
        this.inverseDeleteRule = inverseDeleteRule;
    }

    /** 1 for an inner join. */
    public int getJoinSemantic() {
        return joinSemantic;
    }

    public void setJoinSemantic(int joinSemantic) {
        this.joinSemantic = joinSemantic;
    }

    public int getInverseJoinSemantic() {
        return inverseJoinSemantic;
    }

    public void setInverseJoinSemantic(int inverseJoinSemantic) {
        this.inverseJoinSemantic = inverseJoinSemantic;
    }

    /** The entity of a flattened relation's path, null for a relation of its own. */
    public String getDefinitionEntity() {
        return definitionEntity;
    }

    public String getDefinitionKey() {
        return definitionKey;
    }

    public JoinModel[] getJoins() {
        // A new array on each call, in the order addJoin added the pairs.
        return joins.toArray(new JoinModel[0]);
    }

    public void addJoin(EntityColumn from, EntityColumn to) {
        // Each call appends a pair, so a pair added twice is kept twice.
        joins.add(new JoinModel(from, to));
    }

    public AttributePair[] getJoinPairs() {
        // Returns the stored array itself, so changes to its elements show through to the
        // relation.
        return joinPairs;
    }

    public void setJoinPairs(AttributePair[] joinPairs) {
        this.joinPairs = joinPairs;
    }

    /** The entity names as a file gives them; isSource tells whether that file's entity is the source. */
    public void setEntityNames(String source, String destination, boolean isSource) {
        sourceEntityName = source;
        destinationEntityName = destination;
    }

    public String getSourceEntityName() {
        return sourceEntityName;
    }

    public String getDestinationEntityName() {
        return destinationEntityName;
    }
}
