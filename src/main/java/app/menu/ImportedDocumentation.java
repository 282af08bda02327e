/*
 * An immutable pair of a source element's plain and rich documentation; the rich text may be null.
 */
package app.menu;

/**
 * The documentation of a source element: plain text and, when the source has it, rich text.
 */
public class ImportedDocumentation {

    public final String text;
    public final String richText;

    public ImportedDocumentation(String text, String richText) {
        this.text = text;
        this.richText = richText;
    }
}
