/*
 * Creates plugin-model elements by picking the class for a meta element through ClassResolver and
 * instantiating it reflectively. It then attaches the meta element so the new element reads its
 * data from it. Stereotypes and data types can also be built directly from a name, a type string
 * or a meta element.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.DataType;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.Stereotype;

public class ModelElementFactory {

    public ModelElement createModelElement(MetaElement mme) {
        // Only logged: findClass returns null for null, so the method then returns null.
        if (mme == null) {
            ErrorLog.log("at factory: mme is NULL!!!");
        }
        Class $class = ClassResolver.getInstance().findClass(mme);
        if ($class != null) {
            try {
                // Needs a public no-argument constructor. Any failure, including a class that is
                // not a ModelElement, is logged and yields null.
                ModelElement result = (ModelElement) $class.newInstance();
                // Holders copy their ID and type from the meta element in setMetaElement, so the
                // element is usable only after this step.
                if (result instanceof MetaElementHolder) {
                    ((MetaElementHolder) result).setMetaElement(mme);
                }
                return result;
            } catch (Exception e) {
                ErrorLog.logError("unable to create Model Element");
                ErrorLog.log(e);
                return null;
            }
        } else {
            return null;
        }
    }

    public Stereotype createStereotype(String stereotypeName) {
        if (stereotypeName != null) {
            // Built with only its name set; no meta element is attached.
            cpty result = new cpty();
            result.r_setName(stereotypeName);
            return result;
        } else {
            return null;
        }
    }

    public DataType createDataTypeFromString(String dataTypeStr) {
        if (dataTypeStr != null) {
            cptf result = new cptf();
            result.r_setTypeString(dataTypeStr);
            return result;
        } else {
            return null;
        }
    }

    public DataType createDataType(MetaElement mDataTypeClass) {
        if (mDataTypeClass != null) {
            cptf result = new cptf();
            result.setMetaElement(mDataTypeClass);
            return result;
        } else {
            return null;
        }
    }
}
