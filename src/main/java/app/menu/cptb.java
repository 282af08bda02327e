/*
 * Class element whose name and properties are read from a wrapped meta element. It also exposes
 * template parameters taken from the "templateParameters" element collection. setMetaElement must
 * come before r_setModelRepository, which hands the repository to the wrapper, and element-valued
 * reads resolve only once a MetaRepository is set. Failed reads return null, false or 0.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ClassImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Collection;
import java.util.Iterator;

public class cptb extends ClassImpl implements MetaElementHolder  {

    public cptb() {
        super();
    }

    public String getName(){
        try {
            return helper.getName();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getPropertyAsBoolean(String name){
        try {
            return helper.getBooleanProperty(name);
        } catch (Exception e) {
            return false;
        }
    }

    public String getPropertyAsString(String name){
        try {
            return helper.getStringProperty(name);
        } catch (Exception e) {
            return null;
        }
    }

    public int getPropertyAsInt(String name){
        try {
            return helper.getIntProperty(name);
        } catch (Exception e) {
            return 0;
        }
    }

    public ModelElement getPropertyAsModelElement(String name){
        try {
            return helper.getModelElementProperty(name);
        } catch (Exception e) {
            return null;
        }
    }

    public void setMetaElement(MetaElement mElement){
        helper = new MetaElementWrapper(mElement);
        this.r_setID(mElement.getId());
        this.r_setType(mElement.getModelType());
    }

    public MetaElement getMetaElement(){
        try {
            return helper.getMetaElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws NullPointerException when setMetaElement has not run, after the base class has
     * already taken the repository.
     */
    public void r_setModelRepository(ModelRepository mr) {
        super.r_setModelRepository(mr);
        helper.setRepository(mr);

    }

    /**
     * With no repository or no such property the collection is null, so the iterator call throws
     * and null is returned. A collection whose elements all fail to resolve is empty and gives an
     * empty iterator.
     */
    public java.util.Iterator getTemplateParameter() {
        try {
            Collection coll = helper.getModelElementsProperty("templateParameters");
            return coll.iterator();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The wrapper is kept after disposal, so reads still reach the meta element.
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
