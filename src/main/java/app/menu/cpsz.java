/*
 * Actor element whose name and properties are read on demand from a wrapped meta element through
 * MetaElementWrapper. setMetaElement must run before r_setModelRepository, which passes the
 * repository to the wrapper so element-valued properties can resolve. Getters catch every
 * exception, including the NullPointerException raised before a meta element is attached, and
 * return null, false or 0 instead.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ActorImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Iterator;

public class cpsz extends ActorImpl implements MetaElementHolder {

    public cpsz() {
        super();
    }

    /**
     * Replaces any earlier wrapper; the ID and type copied into the base class come from the same
     * meta element.
     */
    public void setMetaElement(MetaElement mme) {
        helper = new MetaElementWrapper(mme);
        this.r_setID(mme.getId());
        this.r_setType(mme.getModelType());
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
            return null;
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

    public ModelElement getPropertyAsModelElement(String name) {
        try {
            return helper.getModelElementProperty(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The base class receives the repository first; the wrapper call then throws
     * NullPointerException if setMetaElement has not run.
     */
    public void r_setModelRepository(ModelRepository mr) {
        super.r_setModelRepository(mr);
        helper.setRepository(mr);
    }

    /**
     * The wrapper is kept, so getters still reach the meta element after disposal.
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
