package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.Stereotype;

/**
 * A stereotype, of the project or made from a name alone.
 */
public class cpty extends HeldElement implements Stereotype {
}
