/*
 * Joins a name and a type as "name : type", for example "x : int".
 */
package app.menu;

class TextUtils {

    static String formatNameAndType(String name, String type) {
        return name + " : " + type;
    }
}
