/*
 * After the base mapping, links an element of model type 'o', treated as a UseCase, to the
 * description named by its "UseCaseDescription" meta property, provided that property resolves to
 * an element of type 'p'.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.UseCase;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;

public class UseCaseMapper extends ElementMapper {

    @Override
    public void map(ModelElement me, MetaRepository mr) {
        super.map(me, mr);
        if (me instanceof MetaElementHolder && me.getModelType() == 'o') {
            MetaElement mme = ((MetaElementHolder) me).getMetaElement();
            MetaElement desc = mme.getModelPropertyAsMetaModelElement("UseCaseDescription");

            if (desc != null) {
                ModelElement me2 = mr.findElement(desc);
                if (me2 != null && me2.getModelType() == 'p') {
                    ((UseCase) me).r_setUseCaseDescription((UseCaseDescription) me2);
                }
            }
        }
    }

}
