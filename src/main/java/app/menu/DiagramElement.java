/*
 * A ModelElement2 known only by its id; it adds nothing else.
 */
package app.menu;

/** The changes of a diagram's element view. */
class DiagramElement extends ModelElement2 {

    DiagramElement(String id) {
        super(id);
    }
}
