/*
 * Flag icon for an element that was moved without other changes; it adds no behavior of its own.
 */
package app.menu;

public class MovedFlag extends ElementFlag {

    public MovedFlag(ElementView view) {
        super(view, Icons.load("icons/teamworkserver/TWRevision/FlagMoved.png"));
    }
}
