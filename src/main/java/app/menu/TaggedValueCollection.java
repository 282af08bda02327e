package app.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tagged values of a model element (its owner), kept in the owner's tagged values.
 */
public class TaggedValueCollection extends MetaModelElement {

    ModelItem owner;
    /** One view for each value's name, so that a value keeps its definition. */
    private final Map<String, TaggedValue> values = new HashMap<String, TaggedValue>();

    public TaggedValueCollection(ImportFactory factory) {
        super(new ModelItem("TaggedValueContainer", ""), factory);
    }

    @Override
    public MetaModelElement[] toChildrenArray(String kind) {
        List<MetaModelElement> list = new ArrayList<MetaModelElement>();
        for (String name : owner.getTaggedValues().keySet()) {
            list.add(values.computeIfAbsent(name, n -> new TaggedValue(this, n)));
        }
        return list.toArray(new MetaModelElement[0]);
    }

    /** A new value, which joins the owner's tagged values when it is named. */
    @Override
    public MetaModelElement createChild(String kind) {
        return new TaggedValue(this, null);
    }

    void rename(TaggedValue value, String oldName, String name) {
        String text = oldName == null ? "" : owner.getTaggedValues().remove(oldName);
        values.remove(oldName);
        owner.getTaggedValues().put(name, text == null ? "" : text);
        values.put(name, value);
    }
}
