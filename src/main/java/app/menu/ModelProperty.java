package app.menu;

/**
 * A property of a model element as the importers write it.
 */
public abstract class ModelProperty {

    protected final MetaModelElement owner;

    protected ModelProperty(MetaModelElement owner) {
        this.owner = owner;
    }
}
