package app.menu;

/**
 * A sequence diagram as the importers fill it.
 */
public class SequenceView extends ElementRepository {

    /** True while the diagram takes its name and content, false while it takes its messages. */
    private boolean flag;

    public SequenceView(Diagram diagram) {
        super(diagram);
    }

    /** Sets the flag and gives the diagram's view, where both go. */
    public ElementView setFlag(boolean flag) {
        this.flag = flag;
        return getView();
    }
}
