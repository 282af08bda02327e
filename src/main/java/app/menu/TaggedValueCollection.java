package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The tagged values of an element at one level: its own values, or the sub-values of one value
 * (kept under the name "value/sub-value"). The property "customizedOrdering" tells that the user
 * ordered them.
 */
public class TaggedValueCollection extends ModelElement {

    private final String prefix;

    TaggedValueCollection(ModelItem item, String prefix) {
        super(item);
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    /** The values of this level ("TaggedValue"), in their order. */
    @Override
    public Iterator childIterator(String kind) {
        List<TaggedValue> values = new ArrayList<TaggedValue>();
        int index = 0;
        for (String key : item.getTaggedValues().keySet()) {
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                values.add(new TaggedValue(item, key, index++));
            }
        }
        return values.iterator();
    }

    public boolean isCustomizedOrdering() {
        return Boolean.parseBoolean(item.getProperty("customizedOrdering"));
    }

    public void setCustomizedOrdering(boolean customized) {
        item.setProperty("customizedOrdering", customized ? "true" : null);
    }
}
