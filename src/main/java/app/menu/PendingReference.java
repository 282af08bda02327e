package app.menu;

/**
 * A name that IdlParser read but did not link: the importer resolves each one once the whole text
 * is parsed. The default does nothing, for references whose element already carries its type
 * text.
 */
public abstract class PendingReference {

    /** Applies the reference to the model. */
    public void resolve() {
    }
}
