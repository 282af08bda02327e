package app.menu;

/**
 * A table of an enumeration's literals and their values.
 */
public interface ValueLiterals {

    /** The literal's value, or -1 for an unknown literal. */
    int getValue(String literal);

    /** The value's literal, or null for an unknown value. */
    String getLiteral(int value);
}
