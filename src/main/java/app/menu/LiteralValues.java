/*
 * Maps between ints and literal names through two parallel arrays, where the value at index i
 * belongs to the literal at index i.
 */
package app.menu;

/**
 * A table of literals, each with the value at the same index.
 */
public class LiteralValues implements ValueLiterals {

    private final int[] values;
    private final String[] literals;

    public LiteralValues(int[] values, String[] literals) {
        this.values = values;
        this.literals = literals;
    }

    public int getValue(String literal) {
        // Walks the literals, so values needs at least as many entries as literals. When a literal
        // is repeated, the first match wins.
        for (int i = 0; i < literals.length; i++) {
            if (literals[i].equals(literal)) {
                return values[i];
            }
        }
        // -1 means the literal is not in the table.
        return -1;
    }

    public String getLiteral(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return literals[i];
            }
        }
        // Null means no literal has this value.
        return null;
    }
}
