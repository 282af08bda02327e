/*
 * After the base mapping, gives an element of model type 'w', treated as a State, each internal
 * transition listed in its "internalTransitions" meta property.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.InternalTransition;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.State;

import java.util.Iterator;

public class StateTransitionMapper extends ElementMapper {

    @Override
    public void map(ModelElement me, MetaRepository mr) {
        super.map(me, mr);
        if (me instanceof MetaElementHolder && me.getModelType() == 'w') {
            MetaElement mme = ((MetaElementHolder) me).getMetaElement();
            MetaElementCollection transitions = mme.getModelPropertyAsMetaModelElementCollection("internalTransitions");
            // A missing collection or iterator adds nothing. Entries that do not resolve, or whose
            // type is not 'x', are skipped.
            Iterator iter = transitions == null ? null : transitions.metaModelElementIterator();
            if (iter != null) {
                while (iter.hasNext()) {
                    MetaElement mT = (MetaElement) iter.next();
                    ModelElement trans = mr.findElement(mT);
                    if (trans != null && trans.getModelType() == 'x') {
                        ((State) me).r_addInternalTransition((InternalTransition) trans);
                    }
                }
            }
        }
    }
}
