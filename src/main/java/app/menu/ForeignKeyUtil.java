/*
 * Narrows foreign-key relationships to those with a "DBTable" element at both ends.
 */
package app.menu;

/** Which foreign keys a synchronization looks at. */
public class ForeignKeyUtil {

    /** A foreign key between two tables. */
    public static boolean isRelevantForeignKey(MetaSimpleRelationship fk) {
        // The null checks come first, so a dangling end gives false instead of calling
        // getModelType on null.
        return fk.getFromModelElement() != null && fk.getFromModelElement().getModelType().equals("DBTable")
                && fk.getToModelElement() != null && fk.getToModelElement().getModelType().equals("DBTable");
    }
}
