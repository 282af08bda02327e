/*
 * A data type element whose type string is stored only as its name, so getName returns it.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.DataType;

/**
 * A data type, of the project or made from a type string alone.
 */
public class cptf extends HeldElement implements DataType {

    public void r_setTypeString(String typeString) {
        r_setName(typeString);
    }
}
