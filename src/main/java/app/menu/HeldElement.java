/*
 * Adapts a meta element to the plug-in model's ModelElementImpl. setMetaElement copies the id and
 * type into the base class and wraps the element. After that, the name, properties and stereotypes
 * are read through the wrapper on every call. Without a meta element the getters fall back to the
 * base name, false, null or 0. parts, from and to hold links that other code fills in.
 * r_setModelRepository passes the repository on to the wrapper.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElementImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The shared part of the plug-in model's wrappers that ClassResolver names by string: the name,
 * properties and stereotypes are read live from the meta element, as cpsz reads them; the parts
 * (internal transitions, description items) and the two sides (relationship ends, or the from and
 * to elements) are the links that the element mappers make.
 */
public class HeldElement extends ModelElementImpl implements MetaElementHolder {

    /**
     * Null until setMetaElement is called. Every getter checks it for that reason.
     */
    private MetaElementWrapper helper;
    protected final List<Object> parts = new ArrayList<Object>();
    protected ModelElement from;
    protected ModelElement to;

    public void setMetaElement(MetaElement mme) {
        // Each call replaces the wrapper, so a repository passed earlier through
        // r_setModelRepository is not carried over. Call setMetaElement first.
        helper = new MetaElementWrapper(mme);
        // The id and type are copied into the base class at this call, not read live like the
        // name.
        r_setID(mme.getId());
        r_setType(mme.getModelType());
    }

    public MetaElement getMetaElement() {
        return helper == null ? null : helper.getMetaElement();
    }

    /** The meta element's name, or the name given when there is no meta element. */
    public String getName() {
        return helper == null ? super.getName() : helper.getName();
    }

    public boolean getPropertyAsBoolean(String name) {
        // Short-circuits to false when no meta element is set.
        return helper != null && helper.getBooleanProperty(name);
    }

    public String getPropertyAsString(String name) {
        return helper == null ? null : helper.getStringProperty(name);
    }

    /** The property as an int; 0 without one or for a value that is not a number. */
    public int getPropertyAsInt(String name) {
        try {
            // A value that does not parse gives 0 through the catch, so "abc" reads as 0.
            return helper == null ? 0 : helper.getIntProperty(name);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ModelElement getPropertyAsModelElement(String name) {
        return helper == null ? null : helper.getModelElementProperty(name);
    }

    /**
     * Gives null, not an empty iterator, when no meta element is set.
     */
    public Iterator getStereotype() {
        return helper == null ? null : helper.getStereotypes();
    }

    public void r_setModelRepository(ModelRepository mr) {
        // The base class gets the repository first. The wrapper gets it only if one already
        // exists.
        super.r_setModelRepository(mr);
        if (helper != null) {
            helper.setRepository(mr);
        }
    }
}
