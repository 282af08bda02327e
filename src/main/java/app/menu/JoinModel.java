/*
 * Pairs one join's source and destination columns and derives an EntityAttribute from either
 * column on each call.
 */
package app.menu;

/** One column pair of a relation's join: the from (source) column and the to (destination) one. */
public class JoinModel {

    private final EntityColumn from;
    private final EntityColumn to;

    public JoinModel(EntityColumn from, EntityColumn to) {
        this.from = from;
        this.to = to;
    }

    public EntityColumn getFromColumn() {
        return from;
    }

    public EntityColumn getToColumn() {
        return to;
    }

    public EntityAttribute getSourceAttribute() {
        return EntityAttribute.of(from);
    }

    public EntityAttribute getDestinationAttribute() {
        return EntityAttribute.of(to);
    }
}
