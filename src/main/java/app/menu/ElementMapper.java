/*
 * Base mapper that registers a plug-in model element with the repository through r_addModel.
 * Subclasses add the links for their kinds.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;

/**
 * Links a wrapper of the plug-in model to the others after all are made. This base puts the
 * wrapper into the repository; the subclasses make the links of their kinds.
 */
public class ElementMapper {

    public void map(ModelElement me, MetaRepository mr) {
        mr.r_addModel(me);
    }
}
