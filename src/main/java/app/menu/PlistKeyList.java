/*
 * Array that starts at level 0 and stores each name as a plain text item, so toArray gives
 * String[].
 */
package app.menu;

/** A property-list array of names under its key, written as it is when the text is made. */
public class PlistKeyList extends PlistArray {

    public PlistKeyList(String key) {
        super(key, 0);
    }

    public void add(String name) {
        addText(name);
    }
}
