/*
 * Attribute element that reads its name and properties from a wrapped meta element, with the same
 * delegation as the other holders. A failed name or string-property read returns "" instead of
 * null. Its disposal drops the wrapper.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.AttributeImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Iterator;

public class cpta extends AttributeImpl implements MetaElementHolder {

    public cpta() {}

    /**
     * Both values come from the given meta element, which must be non-null.
     */
    public void setMetaElement(MetaElement mElement) {
        helper = new MetaElementWrapper(mElement);
        this.r_setType(mElement.getModelType());
        this.r_setID(mElement.getId());

    }

    public String getName() {
        try {
            return helper.getName();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean getPropertyAsBoolean(String name) {
        try {
            return helper.getBooleanProperty(name);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns "" only when the wrapper throws; an unset property still yields whatever the meta
     * element returns.
     */
    public String getPropertyAsString(String name) {
        try {
            return helper.getStringProperty(name);
        } catch (Exception e) {
            return "";
        }
    }

    public int getPropertyAsInt(String name) {
        try {
            return helper.getIntProperty(name);
        } catch (Exception e) {
            return 0;
        }
    }

    public ModelElement getPropertyAsModelElement(String name) {
        try {
            return helper.getModelElementProperty(name);
        } catch (Exception e) {
            return null;
        }
    }

    public MetaElement getMetaElement() {
        try {
            return helper.getMetaElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws NullPointerException before setMetaElement or after disposeModel, since the wrapper
     * is then null.
     */
    public void r_setModelRepository(ModelRepository mr) {
        super.r_setModelRepository(mr);
        helper.setRepository(mr);
    }

    /**
     * With the wrapper gone, later getters fall back to "", false, 0 or null.
     */
    public void disposeModel() {
        super.disposeModel();
        helper = null;
    }

    public Iterator getStereotype() {
        try {
            return helper.getStereotypes();
        } catch (Exception e) {
            return null;
        }
    }

    private MetaElementWrapper helper;
}
