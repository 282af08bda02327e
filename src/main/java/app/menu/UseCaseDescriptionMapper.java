/*
 * After the base mapping, fills an element of model type 'p', treated as a UseCaseDescription,
 * from its meta element's children. Children that resolve to types 't', 'u' or 'r' are added as
 * description items in child order. Each 'u' child is then filled with its own children of type
 * 's' as flow items, and children of other types or without a model element are skipped.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItem;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescriptionItem;

import java.util.Iterator;

public class UseCaseDescriptionMapper extends ElementMapper {

    @Override
    public void map(ModelElement me, MetaRepository mr) {
        super.map(me, mr);
        if (me instanceof MetaElementHolder && me.getModelType() == 'p') {
            MetaElement mme = ((MetaElementHolder) me).getMetaElement();
            Iterator iter = mme.childIterator();
            if (iter != null) {
                while (iter.hasNext()) {
                    MetaElement mc = (MetaElement) iter.next();
                    ModelElement me2 = mr.findElement(mc);
                    if (me2 != null && (me2.getModelType() == 't' || me2.getModelType() == 'u' || me2.getModelType() == 'r')) {
                        ((UseCaseDescription) me).r_addUseCaseDescriptionItem((UseCaseDescriptionItem) me2);
                        // Only 'u' items are cast to containers, so only they receive flow items.
                        if (me2.getModelType() == 'u') {
                            mapFlowItems((FlowOfEventItemContainer) me2, mr);
                        }
                    }
                }
            }
        }
    }

    private void mapFlowItems(FlowOfEventItemContainer parent, MetaRepository mr) {
        if (parent instanceof MetaElementHolder && parent.getModelType() == 'u') {
            MetaElement mparent = ((MetaElementHolder) parent).getMetaElement();
            Iterator iter = mparent.childIterator();
            if (iter != null) {
                while (iter.hasNext()) {
                    MetaElement mc = (MetaElement) iter.next();
                    ModelElement me2 = mr.findElement(mc);
                    // Writes each resolved child, or null when it did not resolve, to standard
                    // output.
                    System.out.println("childElement: " + me2);
                    if (me2 != null && me2.getModelType() == 's') {
                        parent.r_addItem((FlowOfEventItem) me2);
                    }
                }
            }
        }
    }
}
