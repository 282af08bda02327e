/*
 * Thin stack wrapper over an ArrayDeque, pushing and popping at its head.
 */
package app.menu;

import java.util.ArrayDeque;
import java.util.Deque;

/** The reader's open states, the innermost on top. */
public class ParseStack {

    private final Deque<ParseHandler> states = new ArrayDeque<ParseHandler>();

    public void push(ParseHandler h) {
        states.push(h);
    }

    /** The innermost state, null when there is none. */
    public ParseHandler peek() {
        return states.peek();
    }

    /**
     * Throws NoSuchElementException when empty, unlike peek, which gives null.
     */
    public ParseHandler pop() {
        return states.pop();
    }
}
