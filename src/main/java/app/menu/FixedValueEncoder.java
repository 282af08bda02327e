package app.menu;

/**
 * Class used to encode {@link FixedValue} objects
 */
public class FixedValueEncoder extends ModelEncoder {

  /**
   * The empty constructor
   */
  public FixedValueEncoder() {
  }

  /**
   * Writes the given <code>value</code> into the <code>os</code> stream using
   * the given <code>context</code>.
   *
   *
   * @param value    The <code>FixedValue</code> to write
   * @param os       The stream where the data is written to
   * @param context  The encoding context
   */
  @Override
  protected void encodeFields(ModelElement value, EncoderOutput os, EncodingContext context) {
    // Assumes only FixedValue elements reach this encoder. Writes "fixed" as an attribute and
    // "value" as a child element.
    FixedValue theData = (FixedValue) value;
    super.writeAttribute(os,"fixed", theData.getFixed());
    super.writeElement(os,"value", theData.getValue(), context);
  }

}
