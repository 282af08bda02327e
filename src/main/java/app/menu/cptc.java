/*
 * Collaboration message element that delegates name and property reads to a wrapped meta element
 * and exposes its sequence number from the "sequenceNumber" string property. A failed name read
 * returns "", while a failed string read returns null. A failed element read also prints its stack
 * trace.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.CollaborationMessageImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Iterator;

public class cptc extends CollaborationMessageImpl implements MetaElementHolder{

    public cptc() {
    }

    public void setMetaElement(MetaElement mElement) {
        helper = new MetaElementWrapper(mElement);
        this.r_setID(mElement.getId());
        this.r_setType(mElement.getModelType());
    }

    public MetaElement getMetaElement() {
        try {
            return helper.getMetaElement();
        } catch (Exception e) {
            return null;
        }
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

    public String getPropertyAsString(String name) {
        try {
            return helper.getStringProperty(name);
        } catch (Exception e) {
            return null;
        }
    }

    public int getPropertyAsInt(String name) {
        try {
            return helper.getIntProperty(name);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Unlike the other getters here, a failure is printed to standard error before null is
     * returned.
     */
    public ModelElement getPropertyAsModelElement(String name) {
        try {
            return  helper.getModelElementProperty(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Goes through getPropertyAsString, which already catches wrapper failures and returns null,
     * so a missing wrapper gives null here rather than "".
     */
    public String getSequenceNumber() {
        try {
            return getPropertyAsString("sequenceNumber");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * setMetaElement must run first; otherwise the null wrapper throws NullPointerException after
     * the base class has taken the repository.
     */
    public void r_setModelRepository(ModelRepository mr) {
        super.r_setModelRepository(mr);
        helper.setRepository(mr);
    }

    /**
     * The wrapper is kept, so reads still work after disposal.
     */
    public void disposeModel() {
        super.disposeModel();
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
