/*
 * One state on the property-list parse stack, filling a PlistArray: each parse call consumes one
 * item and returns the position after it, or -1 when the input ends first.
 */
package app.menu;

/** Reads the items of a property-list array, one dictionary or word a step, up to its ")". */
public class ArrayParseState implements ParseHandler {

    private final PlistArray array;

    public ArrayParseState(PlistArray array) {
        this.array = array;
    }

    @Override
    public int parse(StringBuffer buf, int pos, ParseStack stack) {
        // Commas between items are skipped along with the blanks.
        int i = RootParseState.skip(buf, pos, ',');
        if (i >= buf.length()) {
            return -1;
        }
        char c = buf.charAt(i);
        if (c == ')') {
            stack.pop();
            return i + 1;
        }
        if (c == '{') {
            PlistDict d = new PlistDict();
            array.add(d);
            // The pushed state reads the dictionary's contents; this state resumes once that one
            // pops.
            stack.push(new RootParseState(d));
            return i + 1;
        }
        int end = RootParseState.tokenEnd(buf, i);
        if (end < 0) {
            return -1;
        }
        // A character that starts no word ends the array: after a warning the state pops and the
        // character is skipped.
        if (end == i) {
            ErrorLog.warn("Property list: unexpected \"" + c + "\" in an array");
            stack.pop();
            return i + 1;
        }
        array.addText(RootParseState.text(buf, i, end));
        return end;
    }
}
