package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.InternalTransition;

/**
 * An internal transition of a state.
 */
public class cptj extends HeldElement implements InternalTransition {
}
