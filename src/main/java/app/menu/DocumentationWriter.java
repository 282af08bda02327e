/*
 * Copies rich documentation text onto the project diagram that has the given id, unless that
 * diagram already has documentation.
 */
package app.menu;

/**
 * Writes the rich text documentation of a project diagram.
 */
public class DocumentationWriter {

    /**
     * The diagram of the id, which keeps plain documentation only, takes the rich text when it has
     * no documentation.
     */
    public static void write(String richText, Project profile, String propertyName, String elementId) {
        // Null text leaves every diagram unchanged.
        if (richText == null) {
            return;
        }
        for (Diagram d : profile.getDiagrams()) {
            // All diagrams with the id are checked. Documentation that is already there is never
            // overwritten, and when no id matches nothing happens.
            if (d.getId().equals(elementId) && d.getDocumentation().isEmpty()) {
                d.setDocumentation(richText);
            }
        }
    }
}
