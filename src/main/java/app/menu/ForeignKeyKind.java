/*
 * Maps the capitalized collection names stored on an association to constants.
 */
package app.menu;

/** The collection kinds of a to-many association, kept by name in the ORM association detail. */
public enum ForeignKeyKind {
    SET("Set"), BAG("Bag"), MAP("Map"), LIST("List"), ARRAY("Array");

    private final String name;

    ForeignKeyKind(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The kind of the name; a set when the name is not set or not known. */
    static ForeignKeyKind of(String name) {
        // The match is exact and case-sensitive: "Bag" gives BAG, but "bag" falls through to SET.
        for (ForeignKeyKind k : values()) {
            // equals with a null name is false, so a missing name reaches the SET default instead
            // of throwing.
            if (k.name.equals(name)) {
                return k;
            }
        }
        return SET;
    }
}
