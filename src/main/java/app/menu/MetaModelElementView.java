/*
 * The read and write surface of a project element that the ORM mapping uses: typed getters and
 * setters keyed by property name, plus listing, creation, adding and removal of children. Links to
 * other elements go through the MetaModelElement variants, while the composite variants handle
 * details the element owns. getParent narrows MetaObject's owner to a MetaModelElement, so callers
 * can walk upward without casting.
 */
package app.menu;

import java.util.Iterator;

/**
 * A project element as the ORM mapping reads and edits it: its properties, links to other
 * elements (kept as their ids), owned detail elements and children. MetaModelElement is the view;
 * the ORM's classifier, association, relationship and column names are interfaces over it.
 */
public interface MetaModelElementView extends MetaObject {

    ModelItem getItem();

    String getId();

    String getModelType();

    void setName(String name);

    @Override
    MetaModelElement getParent();

    MetaModelElement getModelPropertyAsCompositeMetaModelElement(String key);

    MetaModelElement getModelPropertyAsMetaModelElement(String key);

    MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String key);

    boolean getModelPropertyAsBoolean(String key);

    int getModelPropertyAsInt(String key);

    String getModelPropertyAsString(String key);

    String getModelPropertyAsStringSelection(String key);

    Object getModelPropertyByName(String key);

    /**
     * Takes any view as the target, not only a MetaModelElement, so any implementation of this
     * interface can be linked.
     */
    void setModelPropertyAsMetaModelElement(String key, MetaModelElementView value);

    void setModelPropertyAsCompositeMetaModelElement(String key, MetaModelElement value);

    void setModelPropertyAsBoolean(String key, boolean value);

    void setModelPropertyAsInt(String key, int value);

    void setModelPropertyAsStringSelection(String key, String value);

    void setModelPropertyAsTextMetaModelElement(String key, String value);

    /**
     * Only the children of the given kind, as an array; childIterator gives all of them.
     */
    MetaModelElement[] toChildrenArray(String type);

    Iterator childIterator();

    MetaModelElement createChild(String type);

    void addChild(MetaModelElementView child);

    void removeChild(MetaModelElementView child);
}
