package app.menu;

/**
 * A communication diagram as the importers fill it.
 */
public class CollaborationView extends ElementRepository {

    /** True while the diagram takes its name and content, false while it takes its messages. */
    private boolean flag;

    public CollaborationView(Diagram diagram) {
        super(diagram);
    }

    /** Sets the flag and gives the diagram's view, where both go. */
    public ElementView setFlag(boolean flag) {
        this.flag = flag;
        return getView();
    }
}
