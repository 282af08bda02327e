/*
 * Builds the plug-in model in two passes. The first pass wraps every project element through
 * findElement, which registers each wrapper under its id. The second pass runs the mapper chosen
 * from each wrapper's model type, passing this repository so that mappers can look up other
 * wrappers. Wrappers are kept in insertion order, so getElementByName returns the earliest
 * registered match.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElementImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;
import com.vp.vpuml.plugin.umlpluginmodel.SimpleRelationship;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plug-in model of the open project: a wrapper for each model element, made by
 * ModelElementFactory and then linked to the others by the element mappers.
 */
public class MetaRepository implements ModelRepository {

    private final Map<String, ModelElement> elements = new LinkedHashMap<String, ModelElement>();
    private final ModelElementFactory factory = new ModelElementFactory();

    /** Wraps every element of the open project, then maps each wrapper. */
    public MetaRepository() {
        for (ModelItem m : MetaElement.all()) {
            findElement(MetaElement.of(m));
        }
        // A mapper given this repository may add wrappers through findElement. Iterating a copy
        // avoids a ConcurrentModificationException, and wrappers added during mapping are not
        // mapped in this loop.
        for (ModelElement me : new ArrayList<ModelElement>(elements.values())) {
            mapperFor(me).map(me, this);
        }
    }

    private static ElementMapper mapperFor(ModelElement me) {
        // The model type is a char code. Codes not listed fall back to the simple-relationship
        // mapper for a SimpleRelationship, or otherwise to the plain mapper.
        switch (me.getModelType()) {
            case 'd':
                return new RelationshipEndMapper();
            case 'w':
                return new StateTransitionMapper();
            case 'o':
                return new UseCaseMapper();
            case 'p':
                return new UseCaseDescriptionMapper();
            default:
                return me instanceof SimpleRelationship ? new SimpleRelationshipMapper() : new ElementMapper();
        }
    }

    /** The wrapper of the element, made the first time it is asked for; null for null. */
    public ModelElement findElement(MetaElement mme) {
        if (mme == null) {
            return null;
        }
        ModelElement me = elements.get(mme.getId());
        // On a cache miss the factory may return null. In that case nothing is stored and null is
        // returned, so a later call tries again.
        if (me == null) {
            me = factory.createModelElement(mme);
            if (me != null) {
                // Registered by the wrapper's id, so repeated lookups reuse the wrapper instead of
                // building a new one.
                r_addModel(me);
                if (me instanceof ModelElementImpl) {
                    ((ModelElementImpl) me).r_setModelRepository(this);
                }
            }
        }
        return me;
    }

    public ModelElement getElement(MetaElement mme) {
        return findElement(mme);
    }

    /** The first wrapper of the name, or null. */
    public ModelElement getElementByName(String name) {
        for (ModelElement me : elements.values()) {
            // The name must be non-null because equals is called on it; wrappers whose name is
            // null never match.
            if (name.equals(me.getName())) {
                return me;
            }
        }
        return null;
    }

    public void r_addModel(ModelElement element) {
        elements.put(element.getId(), element);
    }
}
