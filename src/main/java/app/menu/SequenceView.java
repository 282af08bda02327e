/*
 * Takes a Diagram and passes it to the ElementRepository base, which supplies the view that
 * setFlag returns.
 */
package app.menu;

/**
 * A sequence diagram as the importers fill it.
 */
public class SequenceView extends ElementRepository {

    public SequenceView(Diagram diagram) {
        super(diagram);
    }

    /** The diagram's view, where both its content (flag true) and its messages (flag false) go. */
    public ElementView setFlag(boolean flag) {
        return getView();
    }
}
