/*
 * Filters a raw Iterator lazily. hasNext pulls source elements until one passes the filter and
 * caches it, and next hands out that cached element.
 */
package app.menu;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The elements of an iterator that the filter accepts. */
public class FilteredIterator implements Iterator {

    private final Iterator source;
    private final ElementFilter filter;
    private Object next;
    private boolean ready;

    public FilteredIterator(Iterator source, ElementFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public boolean hasNext() {
        // The ready flag makes repeated hasNext calls return the cached element instead of
        // advancing the source past it.
        while (!ready && source.hasNext()) {
            Object o = source.next();
            if (filter.accept(o)) {
                next = o;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing the flag lets the next hasNext fetch the following accepted element. next with
        // no accepted element left throws NoSuchElementException.
        ready = false;
        return next;
    }
}
