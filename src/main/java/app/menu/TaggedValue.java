package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One tagged value of an element: its name, its value, its type (the definition's, or the
 * element's property "tag.NAME.type") and the stereotype it is an instance of (the element's
 * property "tag.NAME.stereotype", or the definition's). A value named after a tag definition of
 * the element's stereotypes (of its parent value's stereotype for a sub-value) is that
 * definition's value.
 */
public class TaggedValue extends MetaModelElement {

    private String key;
    private final int index;
    private TaggedValueCollection collection;
    private TaggedValueDefinition definition;

    TaggedValue(ModelItem item, String key, int index) {
        super(item, null);
        this.key = key;
        this.index = index;
    }

    /** An importer's value in the collection, named later (setName). */
    TaggedValue(TaggedValueCollection collection, String key) {
        super(collection.owner, collection.factory);
        this.collection = collection;
        this.key = key;
        this.index = -1;
    }

    @Override
    public String getName() {
        return key;
    }

    @Override
    public void setName(String name) {
        (collection != null ? collection : new TaggedValueCollection(item, "")).rename(this, key, name);
        key = name;
    }

    public void setValue(String value) {
        item.getTaggedValues().put(key, value == null ? "" : value);
    }

    public void setDefinition(TaggedValueDefinition definition) {
        this.definition = definition;
    }

    public void setType(int type) {
        item.setProperty("tag." + key + ".type", type == 0 ? null : String.valueOf(type));
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    public String getNickname() {
        return key.substring(key.lastIndexOf('/') + 1);
    }

    public String getDescription() {
        return "";
    }

    public String getValue() {
        return item.getTaggedValues().get(key);
    }

    public int getType() {
        TaggedValueDefinition def = getDefinition();
        if (def != null) {
            return def.getType();
        }
        String type = item.getProperty("tag." + key + ".type");
        return type == null ? 0 : Integer.parseInt(type);
    }

    /** For a model element value, the element whose id is the value. */
    public ModelElement getModelElementValue() {
        ModelItem m = getType() == 1 && getValue() != null && ModelElement.project() != null ? ModelElement.project().findElement(getValue()) : null;
        return m == null ? null : ModelElement.of(m);
    }

    public String getDisplayText() {
        return getValue();
    }

    public String formatDisplayText(boolean withDefault) {
        return getDisplayText();
    }

    public TaggedValueCollection getChildValues() {
        return new TaggedValueCollection(item, key + "/");
    }

    public TaggedValueDefinition getDefinition() {
        if (definition != null) {
            return definition;
        }
        int slash = key.lastIndexOf('/');
        List<Stereotype2> owners = new ArrayList<Stereotype2>();
        if (slash < 0) {
            for (String name : item.getStereotypes()) {
                Stereotype2 st = stereotype(name);
                if (st != null) {
                    owners.add(st);
                }
            }
        } else {
            Stereotype2 parent = stereotype(item.getProperty("tag." + key.substring(0, slash) + ".stereotype"));
            if (parent != null) {
                owners.add(parent);
            }
        }
        for (int i = 0; i < owners.size(); i++) {
            for (MetaModelElement def : owners.get(i).getTaggedValueDefinitions().toChildrenArray("TaggedValueDefinition")) {
                if (def.getNickname().equals(getNickname())) {
                    return (TaggedValueDefinition) def;
                }
            }
            for (Iterator it = owners.get(i).toRelationshipIterator(); it.hasNext();) {
                ModelNode general = ((Generalization) it.next()).getGeneral();
                if (general != null && !owners.contains(general)) {
                    owners.add((Stereotype2) general);
                }
            }
        }
        return null;
    }

    public Stereotype2 getStereotype() {
        Stereotype2 st = stereotype(item.getProperty("tag." + key + ".stereotype"));
        if (st == null) {
            TaggedValueDefinition def = getDefinition();
            st = def == null ? null : def.getStereotype();
        }
        return st;
    }

    /** The stereotype of the name: while importing, the import's view of it; else the open project's. */
    private Stereotype2 stereotype(String name) {
        return factory != null ? factory.stereotype(name) : Stereotype2.find(ModelElement.project(), name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaggedValue && ((TaggedValue) o).item == item && ((TaggedValue) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
