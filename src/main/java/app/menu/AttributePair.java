/*
 * Pairs a source and a destination attribute name, with value equality so pairs can be compared
 * and used as hash keys.
 */
package app.menu;

/** The attribute names of one join as an entity file gives them. */
public class AttributePair {

    /**
     * The fields are public and mutable; changing one while the pair sits in a hash set changes
     * its hash.
     */
    public String sourceName;
    public String destinationName;

    public AttributePair(String sourceName, String destinationName) {
        this.sourceName = sourceName;
        this.destinationName = destinationName;
    }

    @Override
    public boolean equals(Object o) {
        // Names are compared through String.valueOf, so two null fields compare equal without a
        // NullPointerException.
        return o instanceof AttributePair && String.valueOf(sourceName).equals(String.valueOf(((AttributePair) o).sourceName))
                && String.valueOf(destinationName).equals(String.valueOf(((AttributePair) o).destinationName));
    }

    @Override
    public int hashCode() {
        // Uses the same String.valueOf mapping as equals, so equal pairs always hash alike: the
        // source hash times 31 plus the destination hash.
        return String.valueOf(sourceName).hashCode() * 31 + String.valueOf(destinationName).hashCode();
    }
}
