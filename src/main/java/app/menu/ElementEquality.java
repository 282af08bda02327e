/*
 * Compares two values for equality, treating two nulls as equal and a null against a non-null
 * value as unequal.
 */
package app.menu;

/**
 * Null-safe equality: two nulls are equal, a null and a non-null value are not.
 */
public class ElementEquality {

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
