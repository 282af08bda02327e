package app.menu;

import java.util.Iterator;

public class StereotypeUtils {

    /**
     * True when the available stereotype is the stereotype, or, with inherited, specializes it
     * through its generalizations.
     */
    public static boolean isCompositeStereotype(Stereotype2 stereotype, Stereotype2 available, boolean inherited) {
        if (ElementEquality.isEqual(stereotype, available)) {
            return true;
        }
        if (inherited && available != null) {
            for (Iterator it = available.toRelationshipIterator(); it.hasNext();) {
                ModelNode general = ((Generalization) it.next()).getGeneral();
                if (general != available && general instanceof Stereotype2 && isCompositeStereotype(stereotype, (Stereotype2) general, true)) {
                    return true;
                }
            }
        }
        return false;
    }
}
