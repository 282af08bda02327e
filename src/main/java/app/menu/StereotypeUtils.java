/*
 * Decides whether one stereotype can be reached from another by a depth-first walk. The walk
 * follows extensions to their opposite stereotypes and, when asked, generalizations to their
 * general stereotypes. One visited list is shared by the whole walk, so each stereotype is
 * examined once and cycles end.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StereotypeUtils {

    /**
     * True when the stereotype is the available one or a part of it: the stereotype of one of its
     * extensions' values, at any depth, and, with inherited, of the stereotypes it specializes.
     */
    public static boolean isCompositeStereotype(Stereotype2 stereotype, Stereotype2 available, boolean inherited) {
        return isComposite(stereotype, available, inherited, new ArrayList<Stereotype2>());
    }

    private static boolean isComposite(Stereotype2 stereotype, Stereotype2 available, boolean inherited, List<Stereotype2> visited) {
        // A null stereotype, or one already visited, ends this branch with false, so a loop such
        // as A to B to A stops.
        if (available == null || visited.contains(available)) {
            return false;
        }
        visited.add(available);
        // Equality is tested before descending, so a stereotype counts as a part of itself.
        if (ElementEquality.isEqual(stereotype, available)) {
            return true;
        }
        for (Iterator it = available.fromRelationshipEndIterator(); it.hasNext();) {
            ModelNode opposite = ((Extension) it.next()).getOppositeElement();
            if (opposite instanceof Stereotype2 && isComposite(stereotype, (Stereotype2) opposite, inherited, visited)) {
                return true;
            }
        }
        if (inherited) {
            // Generalizations are followed only when inherited is set, and the recursion passes
            // true, which it already is here.
            for (Iterator it = available.toRelationshipIterator(); it.hasNext();) {
                ModelNode general = ((Generalization) it.next()).getGeneral();
                if (general instanceof Stereotype2 && isComposite(stereotype, (Stereotype2) general, true, visited)) {
                    return true;
                }
            }
        }
        return false;
    }
}
