/*
 * Compares two strings by handing them to ElementEquality.isEqual.
 */
package app.menu;

public class StringUtils {

    public static boolean isEqual(String a, String b) {
        return ElementEquality.isEqual(a, b);
    }
}
