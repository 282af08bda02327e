package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Details an element owns under one property: its children whose ids the property lists, with
 * commas between them.
 */
public class MetaModelElementCollection {

    private final MetaElementBase owner;
    private final String key;

    MetaModelElementCollection(MetaElementBase owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public MetaModelElement[] toMetaModelElementArray() {
        List<MetaModelElement> l = new ArrayList<MetaModelElement>();
        String ids = owner.getModelPropertyAsString(key);
        if (ids != null) {
            for (String id : ids.split(",")) {
                ModelItem m = owner.getItem().find(id);
                if (m != null) {
                    l.add(MetaElementBase.of(owner.getModelRepository(), m));
                }
            }
        }
        return l.toArray(new MetaModelElement[0]);
    }

    public void addMetaModelElement(MetaModelElement e) {
        owner.addChild(e);
        String ids = owner.getModelPropertyAsString(key);
        owner.setModelPropertyAsTextMetaModelElement(key, ids == null ? MetaElementBase.itemOf(e).getId() : ids + "," + MetaElementBase.itemOf(e).getId());
    }
}
