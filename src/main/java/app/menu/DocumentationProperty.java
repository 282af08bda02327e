/*
 * A model property that writes an element's plain documentation and its optional rich text onto
 * the owner's item.
 */
package app.menu;

/**
 * The documentation of a model element.
 */
public class DocumentationProperty extends ModelProperty {

    public DocumentationProperty(MetaModelElement owner) {
        super(owner);
    }

    public void setDocumentation(String text) {
        owner.item.setDocumentation(text);
    }

    /** Rich text is kept as the property "documentation.rich" when there is some. */
    public void setRichDocumentation(String richText) {
        // A null rich text stores nothing, so any rich text stored earlier stays as it is.
        if (richText != null) {
            owner.item.setProperty("documentation.rich", richText);
        }
    }
}
