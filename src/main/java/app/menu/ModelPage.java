/*
 * Static equality check for two strings that defers to ElementEquality.
 */
package app.menu;

public class ModelPage {

    public static boolean isEqual(String a, String b) {
        return ElementEquality.isEqual(a, b);
    }
}
