/*
 * Filters out model elements that their repository no longer holds, matching them by id.
 */
package app.menu;

/** Accepts the elements that are still in their project's model. */
public class ElementFilter {

    public boolean accept(Object o) {
        // Anything that is not a MetaElementBase throws ClassCastException.
        MetaElementBase e = (MetaElementBase) o;
        return e.getModelRepository().findElement(e.getId()) != null;
    }
}
