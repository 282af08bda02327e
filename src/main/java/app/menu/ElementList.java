/*
 * Keeps model parts of one class in insertion order over an ArrayList. It also keeps the element
 * Class, so toArray can build an array of exactly that runtime type and subclasses can return T[]
 * without casting.
 */
package app.menu;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of one kind of model part, giving its elements back as a typed array. The typed
 * lists of the model (ClassList, AttributeList...) are this list for their element type.
 */
public class ElementList<T> {

    /**
     * The array component type that toArray needs, since generics give no runtime type.
     */
    private final Class<T> type;
    private final List<T> items = new ArrayList<T>();

    protected ElementList(Class<T> type) {
        this.type = type;
    }

    public void add(T item) {
        items.add(item);
    }

    public void remove(T item) {
        // Removes the first equal element only, and an absent item is ignored.
        items.remove(item);
    }

    public T get(int i) {
        return items.get(i);
    }

    public int size() {
        return items.size();
    }

    public Iterator<T> iterator() {
        return items.iterator();
    }

    /** The elements in their order; an empty array when there are none. */
    @SuppressWarnings("unchecked")
    public T[] toArray() {
        // Array.newInstance makes a real T[] of the right size, so the result can be cast to, say,
        // a typed class array without ArrayStoreException.
        return items.toArray((T[]) Array.newInstance(type, items.size()));
    }

    /** The first element with the name, or null. */
    static <E extends ModelElement3> E findByName(ElementList<E> list, String name) {
        for (E e : list.items) {
            // A null name matches nothing. The first match in insertion order wins when names
            // repeat.
            if (name != null && name.equals(e.getName())) {
                return e;
            }
        }
        return null;
    }
}
