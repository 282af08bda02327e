/*
 * Template for writing a project element as one XML element: encode opens it under the element's
 * model type, lets the subclass write attributes and children, then closes it under the same type.
 */
package app.menu;

/**
 * Writes a project element as XML: an element named after its kind, whose attributes and child
 * elements the subclass writes.
 */
public abstract class ModelEncoder {

    public void encode(ModelElement value, EncoderOutput os, EncodingContext context) {
        os.start(value.getModelType());
        encodeFields(value, os, context);
        os.end(value.getModelType());
    }

    protected abstract void encodeFields(ModelElement value, EncoderOutput os, EncodingContext context);

    protected void writeAttribute(EncoderOutput os, String name, Object value) {
        // String.valueOf writes a null value as the text "null" rather than leaving the attribute
        // out, unlike writeElement.
        os.attribute(name, String.valueOf(value));
    }

    /** A child element with the value's text; nothing for null. */
    protected void writeElement(EncoderOutput os, String name, Object value, EncodingContext context) {
        if (value != null) {
            os.element(name, String.valueOf(value));
        }
    }
}
