/*
 * Presents one level of an item's tagged-value map as children. Keys are filtered by the prefix
 * ("" for the top level, "a/" for the sub-values of "a") and must hold no further '/'.
 * childIterator makes fresh views on each call. toChildrenArray and renames go through a cache
 * keyed by name, so a view keeps what was set on it, such as its definition.
 */
package app.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The tagged values of a model element (its owner) at one level, kept in the owner's tagged
 * values: its own values, or the sub-values of one value (kept under the name
 * "value/sub-value"). The property "customizedOrdering" tells that the user ordered them.
 */
public class TaggedValueCollection extends MetaModelElement {

    ModelItem owner;
    private final String prefix;
    /** One view for each value's name, so that a value keeps its definition. */
    private final Map<String, TaggedValue> values = new HashMap<String, TaggedValue>();

    TaggedValueCollection(ModelItem owner, String prefix) {
        super(owner, null);
        this.owner = owner;
        this.prefix = prefix;
    }

    /** The importers' container, whose owner is set when it is attached to an element. */
    public TaggedValueCollection(ImportFactory factory) {
        super(new ModelItem("TaggedValueContainer", ""), factory);
        this.prefix = "";
    }

    public String getPrefix() {
        return prefix;
    }

    /** The values of this level ("TaggedValue"), in their order. */
    @Override
    public Iterator childIterator(String kind) {
        List<TaggedValue> list = new ArrayList<TaggedValue>();
        int index = 0;
        for (String key : owner.getTaggedValues().keySet()) {
            // With prefix "a/", "a/b" is kept but "a/b/c" and "x" are not; indexes count only the
            // kept keys, in the map's key order.
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                list.add(new TaggedValue(owner, key, index++));
            }
        }
        return list.iterator();
    }

    public boolean isCustomizedOrdering() {
        return Boolean.parseBoolean(owner.getProperty("customizedOrdering"));
    }

    public void setCustomizedOrdering(boolean customized) {
        // false is written as null, so the property exists only while the order is customized.
        owner.setProperty("customizedOrdering", customized ? "true" : null);
    }

    @Override
    public MetaModelElement[] toChildrenArray(String kind) {
        List<MetaModelElement> list = new ArrayList<MetaModelElement>();
        for (String name : owner.getTaggedValues().keySet()) {
            if (name.startsWith(prefix) && name.indexOf('/', prefix.length()) < 0) {
                list.add(values.computeIfAbsent(name, n -> new TaggedValue(this, n)));
            }
        }
        return list.toArray(new MetaModelElement[0]);
    }

    /** A new value, which joins the owner's tagged values when it is named. */
    @Override
    public MetaModelElement createChild(String kind) {
        return new TaggedValue(this, null);
    }

    void rename(TaggedValue value, String oldName, String name) {
        // The old text moves to the new key; a value named for the first time (old name null)
        // starts as "".
        String text = oldName == null ? "" : owner.getTaggedValues().remove(oldName);
        values.remove(oldName);
        owner.getTaggedValues().put(name, text == null ? "" : text);
        values.put(name, value);
    }
}
