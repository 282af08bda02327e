/*
 * After the base mapping, registers a simple relationship with the model elements at its two ends.
 * Those elements are found through the repository from the meta relationship's from and to meta
 * elements.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.SimpleRelationship;

public class SimpleRelationshipMapper extends ElementMapper {

    @Override
    public void map(ModelElement me, MetaRepository mr) {
        super.map(me, mr);
        ModelElement ele;
        if (me instanceof MetaElementHolder) {
            MetaElement mme = ((MetaElementHolder) me).getMetaElement();
            if (mme instanceof MetaSimpleRelationship) {
                // Each side is filled only while the relationship reports no element there. The
                // target element receives it through r_addToRelationship and the source through
                // r_addFromRelationship, and an end that does not resolve stays empty.
                if (((SimpleRelationship) me).getTo() == null) {
                    MetaElement mRele = ((MetaSimpleRelationship) mme).getToModelElement();
                    ele = mr.findElement(mRele);
                    if (ele != null) {
                        ele.r_addToRelationship((SimpleRelationship) me);
                    }
                }
                if (((SimpleRelationship) me).getFrom() == null) {
                    MetaElement mRele = ((MetaSimpleRelationship) mme).getFromModelElement();
                    ele = mr.findElement(mRele);
                    if (ele != null) {
                        ele.r_addFromRelationship((SimpleRelationship) me);
                    }
                }
            }
        }
    }

}
