/*
 * The view subclass MetaElement.of picks for an item that carries an "element" property.
 */
package app.menu;

/**
 * A diagram's element view as the plug-in model reads it.
 */
public class MetaGeneric extends MetaElement {

    public MetaGeneric(ModelItem item) {
        super(item);
    }
}
