/*
 * Contract for model elements that own children: add, remove, count and list them.
 */
package app.menu;

public abstract class CompositeElement extends ModelElement3 {

    public abstract void addChild(ModelElement3 element);

    public abstract void removeChild(ModelElement3 element);

    public abstract int childCount();

    public abstract ModelElement3[] getChildren();
};
