/*
 * Adapts a MetaElement to plugin-model queries. Plain properties pass straight to the meta
 * element, while properties holding meta elements are turned into ModelElements through a
 * MetaRepository. Those element-valued getters return null until setRepository has been given a
 * MetaRepository. After release, the property getters throw NullPointerException, which the holder
 * classes catch.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;
import com.vp.vpuml.plugin.umlpluginmodel.Stereotype;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class MetaElementWrapper {

    public MetaElementWrapper(MetaElement mme) {
        metaElement = mme;
    }

    public String getName() {
        return metaElement.getName();
    }

    public String getStringProperty(String name) {
        return metaElement.getModelPropertyAsString(name);
    }

    public boolean getBooleanProperty(String name) {
        return metaElement.getModelPropertyAsBoolean(name);
    }

    public int getIntProperty(String name) {
        return metaElement.getModelPropertyAsInt(name);
    }

    /**
     * Null when the property holds no element, when no repository is set, or when the repository
     * has no matching element.
     */
    public ModelElement getModelElementProperty(String name) {
        MetaElement mme = metaElement.getModelPropertyAsMetaModelElement(name);
        ModelElement result = null;
        if (mme != null && repository != null) {
            result = repository.getElement(mme);
        }
        return result;
    }

    /**
     * Null means no collection or no repository. Otherwise the result is a Vector of resolved
     * elements in iterator order, with unresolved ones skipped: three meta elements with one
     * unresolved give two entries.
     */
    public Collection getModelElementsProperty(String name) {
        MetaElementCollection mec = metaElement.getModelPropertyAsMetaModelElementCollection(name);
        Collection result = null;
        if (mec != null && repository != null) {
            Iterator iter = mec.metaModelElementIterator();
            result = new Vector();
            if (iter != null) {
                while (iter.hasNext()) {
                    MetaElement mme = (MetaElement) iter.next();
                    ModelElement me = repository.getElement(mme);
                    if (me != null) {
                        result.add(me);
                    }
                }
            }
        }
        return result;
    }

    public void release() {
        metaElement = null;
    }

    protected MetaElement getMetaElement() {
        return metaElement;
    }

    /**
     * A repository of any other type is ignored, and the previous one is kept.
     */
    public void setRepository(ModelRepository mr) {
        if (mr instanceof MetaRepository) {
            this.repository = (MetaRepository) mr;
        }
    }

    private MetaElement metaElement;
    private MetaRepository repository;

    /**
     * Any failure, including a named element that is not a Stereotype, is logged and gives null.
     */
    private Stereotype findStereotype(String name) {
        try {
            Stereotype result = (Stereotype) repository.getElementByName(name);
            return result;
        } catch (Exception e) {
            ErrorLog.log(e);
            return null;
        }
    }

    /**
     * Returns null rather than an empty iterator when the property or the repository is missing,
     * and swallows any exception.
     */
    public java.util.Iterator getStereotypes() {
        try {
            Collection coll = getModelElementsProperty("stereotypes");
            if (coll == null) {
                return null;
            }
            return coll.iterator();
        } catch (Exception e) {
            return null;
        }
    }
}
