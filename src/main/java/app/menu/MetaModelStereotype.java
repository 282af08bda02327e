/*
 * Adapts a Stereotype2 model element to the plugin API's IStereotype: it reports the element's
 * nickname as the name and also hands back the wrapped element.
 */
package app.menu;

import com.vp.plugin.model.IStereotype;

/**
 * A stereotype that is an element of the project's model, shown through the plugin API.
 */
public class MetaModelStereotype implements IStereotype {

    private final Stereotype2 element;

    public MetaModelStereotype(Stereotype2 element) {
        this.element = element;
    }

    public String getName() {
        // The nickname is reported, not the element's own name.
        return element.getNickname();
    }

    /** The stereotype's element in the model. */
    public Stereotype2 getMetaModelElement() {
        return element;
    }
}
