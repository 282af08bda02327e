/*
 * After the base mapping, connects a relationship end to its relationship and to the model element
 * it attaches to. Both are resolved through the repository from the end's meta element. Only
 * elements of model type 'd' backed by a MetaRelationshipEnd are handled.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;

public class RelationshipEndMapper extends ElementMapper {

    @Override
    public void map(ModelElement me, MetaRepository mr) {
        super.map(me, mr);
        if (me instanceof MetaElementHolder) {
            if (me.getModelType() == 'd') {
                MetaElement mme = ((MetaElementHolder) me).getMetaElement();
                if (mme instanceof MetaRelationshipEnd) {
                    MetaRelationshipEnd mre = (MetaRelationshipEnd) mme;
                    boolean isFrom = mre.isFromEnd();
                    MetaElement mRelation = mre.getRelationship();
                    ModelElement relation = mr.findElement(mRelation);
                    // A relationship of type 'c' is added to the repository and receives this end
                    // as its from end or its to end, according to isFromEnd.
                    if (relation != null && relation.getModelType() == 'c') {
                        mr.r_addModel(relation);
                        if (isFrom) {
                            ((EndRelationship) relation).r_setFromEnd((RelationshipEnd) me);
                        } else {
                            ((EndRelationship) relation).r_setToEnd((RelationshipEnd) me);
                        }
                    }
                    // Runs whether or not the relationship was found.
                    MetaElement mEle = mre.getModelElement();
                    ModelElement ele = mr.findElement(mEle);
                    if (ele != null) {
                        ((RelationshipEnd) me).r_setModelElement(ele);
                    }
                }
            }
        }
    }
}
