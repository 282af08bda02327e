/*
 * Wraps a Diagram as an ElementRepository; setFlag returns that repository's single view whatever
 * the flag.
 */
package app.menu;

/**
 * A communication diagram as the importers fill it.
 */
public class CollaborationView extends ElementRepository {

    public CollaborationView(Diagram diagram) {
        super(diagram);
    }

    /** The diagram's view, where both its content (flag true) and its messages (flag false) go. */
    public ElementView setFlag(boolean flag) {
        return getView();
    }
}
