package app.menu;

/**
 * A connector between two attribute endpoints.
 */
public class AttributeNode extends AttributeBase {

  /**
   * Source end.
   */
  private AttributeEndpoint source;

  /**
   * Target end.
   */
  private AttributeEndpoint target;

  /**
   * The source identifier.
   */
  private String sourceId;

  /**
   * The target identifier.
   */
  private String targetId;
  
  /**
   * Creates the connector.
   * @param context
   * @param label
   */
  public AttributeNode(AttributeContext context, String label) {
    super(context, label);
  }
  
  /**
   * Resolves the element.
   */
  @Override
  public void resolve() {
    // identifiers set explicitly take precedence over the model's ends
    
    AttributeContext context = getContext();
    // The ends found through the model association are applied first. Ids set through setKey and
    // setLabel are applied afterwards, so they override those ends.
    ElementAssociation association = (ElementAssociation) context.findModelElement(this);
    
    if (association != null) {
      ElementEnd rSource = context.getSourceEnd(association);
      if (rSource != null) {
        // The node found must be an AttributeEndpoint, or the cast fails.
        setSource((AttributeEndpoint) context.findNodeForView((ElementView) rSource));
      }
      ElementEnd rTarget = context.getTargetEnd(association);
      if (rTarget != null) {
        setTarget((AttributeEndpoint) context.findNodeForView((ElementView) rTarget));
      }
    }
    
    String sourceId = getSourceId();
    if (sourceId != null) {
      setSource((AttributeEndpoint) context.findNodeById(sourceId));
    }
    String targetId = getTargetId();
    if (targetId != null) {
      setTarget((AttributeEndpoint) context.findNodeById(targetId));
    }
  }

  /**
   * Sets the source endpoint.
   * @param source the source.
   */
  public void setSource(AttributeEndpoint source) {
    setSource(source, true);
  }
  
  /**
   * Sets the source endpoint.
   * @param source the source.
   */
  public void setSource(AttributeEndpoint source, boolean resetEnd) {
    // Setting the same endpoint again is a no-op, so the endpoint's lists are not touched.
    if (this.source != source) {
      // With resetEnd false only this reference changes and neither endpoint's outgoing list is
      // updated. With true the old end is detached before the new one is attached.
      if ((this.source != null) && resetEnd) {
        this.source.removeOutgoing(this, resetEnd);
      }
      this.source = source;
      if ((source != null) && resetEnd) {
        source.addOutgoing(this, resetEnd);
      }
    }
  }
  
  /**
   * Obtains the source endpoint.
   * @return the source endpoint.
   */
  public AttributeEndpoint getSource() {
    return source;
  }

  /**
   * Sets the target
   * @param target the target.
   */
  public void setTarget(AttributeEndpoint target) {
    setTarget(target, true);
  }

  /**
   * Sets the target
   * @param target the target.
   */
  public void setTarget(AttributeEndpoint target, boolean resetEnd) {
    if (this.target != target) {
      // Same rule as setSource, applied to the incoming lists of the target ends.
      if ((this.target != null) && resetEnd) {
        this.target.removeIncoming(this, resetEnd);
      }
      this.target = target;
      if ((target != null) && resetEnd) {
        target.addIncoming(this, resetEnd);
      }
    }
  }
  
  /**
   * Obtains the target endpoint.
   * @return the target endpoint.
   */
  public AttributeEndpoint getTarget() {
    return target;
  }

  /**
   * Sets the source identifier.
   * @param sourceId
   */
  public void setKey(String sourceId) {
    // Despite the method name, this stores the source id that resolve uses to look up the source
    // node.
    this.sourceId = sourceId;
  }
  
  /**
   * @return the source identifier
   */
  private String getSourceId() {
    return sourceId;
  }
  
  /**
   * Sets the target identifier.
   * @param targetId
   */
  public void setLabel(String targetId) {
    // Despite the method name, this stores the target id that resolve uses to look up the target
    // node.
    this.targetId = targetId;
  }

  /**
   * @return the target identifier
   */
  private String getTargetId() {
    return targetId;
  }
}
