package app.menu;

/**
 * Writes the rich text documentation of a project element.
 */
public class DocumentationWriter {

    /**
     * Keeps the rich text under the property's name with ".rich" on the element of the id; a
     * diagram, which keeps plain documentation only, takes it when it has none.
     */
    public static void write(String richText, Project profile, String propertyName, String elementId) {
        if (richText == null) {
            return;
        }
        ModelItem element = profile.findElement(elementId);
        if (element != null) {
            element.setProperty(propertyName + ".rich", richText);
            return;
        }
        for (Diagram d : profile.getDiagrams()) {
            if (d.getId().equals(elementId) && d.getDocumentation().isEmpty()) {
                d.setDocumentation(richText);
            }
        }
    }
}
