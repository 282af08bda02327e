/*
 * Keeps dictionaries and texts in one list in the order they are added. toArray chooses the
 * element type from the first item. write prints texts inline and puts each dictionary on its own
 * indented line.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/** A property-list array of dictionaries or of texts, under its key. */
public class PlistArray extends PlistValue {

    private final List<Object> items = new ArrayList<Object>();

    public PlistArray(String key, int level) {
        super(key, level);
    }

    public void add(PlistDict dict) {
        // The dictionary's level is set one deeper than the array's, so its own lines indent one
        // step further.
        dict.setLevel(getLevel() + 1);
        items.add(dict);
    }

    void addText(String text) {
        items.add(text);
    }

    /** PlistDict[] when the array holds dictionaries (or nothing), String[] when it holds texts. */
    @Override
    public Object toArray() {
        // The first item decides the type. If it is a text, every item is turned into text with
        // String.valueOf; otherwise texts are dropped and only dictionaries are kept.
        if (!items.isEmpty() && items.get(0) instanceof String) {
            List<String> l = new ArrayList<String>();
            for (Object o : items) {
                l.add(String.valueOf(o));
            }
            return l.toArray(new String[0]);
        }
        List<PlistDict> l = new ArrayList<PlistDict>();
        for (Object o : items) {
            if (o instanceof PlistDict) {
                l.add((PlistDict) o);
            }
        }
        return l.toArray(new PlistDict[0]);
    }

    /** Texts on one line; dictionaries one a line. */
    @Override
    void write(StringBuilder sb) {
        sb.append('(');
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof PlistDict) {
                sb.append('\n');
                indent(sb, getLevel() + 1);
                ((PlistDict) o).write(sb);
            } else {
                // Texts are quoted by the same rule as dictionary values, so ("a", "b c") is
                // written (a, "b c").
                sb.append(PlistDict.quote((String) o));
            }
            if (i < items.size() - 1) {
                // After a dictionary only a comma follows, since the next item starts a new line;
                // after a text a comma and a space follow.
                sb.append(o instanceof PlistDict ? "," : ", ");
            }
        }
        // Example at level 1 with two dictionaries: "(", then a newline, 8 spaces and the first
        // dictionary, ",", a newline, 8 spaces and the second dictionary, then a newline, 4 spaces
        // and ")".
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof PlistDict) {
            sb.append('\n');
            indent(sb, getLevel());
        }
        sb.append(')');
    }
}
